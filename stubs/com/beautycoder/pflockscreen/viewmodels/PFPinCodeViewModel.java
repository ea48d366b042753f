// Stand-in for PFLockScreen's PFPinCodeViewModel (see PFPinCodeHelper in stubs/): the PIN calls as
// LiveData.
package com.beautycoder.pflockscreen.viewmodels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.beautycoder.pflockscreen.security.PFPinCodeHelper;
import com.beautycoder.pflockscreen.security.PFResult;
import com.beautycoder.pflockscreen.security.PFSecurityManager;

/**
 * Runs each PIN call at once on the calling thread and wraps its result in already-set LiveData.
 */
public class PFPinCodeViewModel {
    private final PFPinCodeHelper helper = PFSecurityManager.getInstance().getPinCodeHelper();

    public LiveData<PFResult<String>> encodePin(Context context, String pin) {
        return new MutableLiveData<>(helper.encodePin(context, pin));
    }

    public LiveData<PFResult<Boolean>> checkPin(Context context, String encodedPin, String pin) {
        return new MutableLiveData<>(helper.checkPin(context, encodedPin, pin));
    }

    public LiveData<PFResult<Boolean>> delete() {
        return new MutableLiveData<>(helper.delete());
    }

    public LiveData<PFResult<Boolean>> isPinCodeEncryptionKeyExist() {
        return new MutableLiveData<>(new PFResult<>(helper.isPinCodeEncryptionKeyExist()));
    }
}
