package com.app.base.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

/**
 * Runtime-permission flow for the screens. Each check or request ends in
 * {@link #onResult(int, String[], boolean, int)} with a mode: 0 never asked yet, 1 granted,
 * 2 just denied in the system dialog, 3 denied before and may be asked again, 4 denied for good
 * (a request then opens the app's settings page).
 */
public abstract class PermissionFragment extends BaseFragment {
  private static final String REQUESTED_KEY = "permission_requested_";

  public abstract void onResult(int requestCode, String[] permissions, boolean hasPermission, int permissionDeniedMode);

  /** Reports the permission's current mode without asking the user. */
  public void checkPermission(String permission) {
    int mode = permissionMode(permission);
    onResult(0, new String[] {permission}, mode == 1, mode);
  }

  public void requestPermission(String permission) {
    checkPermission(permission);
  }

  public void askForPermission(String permission) {
    checkPermission(permission);
  }

  /** Asks the user: the system dialog, or the app's settings page once it is denied for good. */
  public void requestPermission(String permission, int requestCode) {
    int mode = permissionMode(permission);
    if (mode == 1) {
      onResult(requestCode, new String[] {permission}, true, 1);
    } else if (mode == 4) {
      startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
          Uri.fromParts("package", requireContext().getPackageName(), null)));
    } else {
      localCacheManager.putBoolean(REQUESTED_KEY + permission, true);
      requestPermissions(new String[] {permission}, requestCode);
    }
  }

  public void requestPermissionWithCode(String permission, int requestCode) {
    requestPermission(permission, requestCode);
  }

  public void requestStoragePermission(String permission, int requestCode) {
    requestPermission(permission, requestCode);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    if (permissions.length == 0) {
      return;
    }
    boolean granted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
    int mode = granted ? 1 : shouldShowRequestPermissionRationale(permissions[0]) ? 2 : 4;
    onResult(requestCode, permissions, granted, mode);
  }

  private int permissionMode(String permission) {
    if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
      return 1;
    }
    if (!localCacheManager.getBoolean(REQUESTED_KEY + permission, false)) {
      return 0;
    }
    return shouldShowRequestPermissionRationale(permission) ? 3 : 4;
  }
}
