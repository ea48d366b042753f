/*
 * Sends one digit of a PIN keypad to a PinLoginFragment through appendKey, with the digit chosen
 * by kind.
 */
package unnamed;

import android.view.View;

import com.app.login.PinLoginFragment;

public final class PinKeyListener implements View.OnClickListener {
   public final int kind;
   public final Object obj;

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
         // The mapping is offset: kind 0 appends 9, kind 1 appends 0, and kinds 2 to 9 append 1 to
         // 8. Digit d therefore comes from kind d + 1 for d from 1 to 8, so kind 5, for example,
         // appends 4.
         case 0:
            PinLoginFragment.appendKey(((PinLoginFragment)this.obj), "9");
            break;
         case 1:
            PinLoginFragment.appendKey(((PinLoginFragment)this.obj), "0");
            break;
         case 2:
            PinLoginFragment.appendKey(((PinLoginFragment)this.obj), "1");
            break;
         case 3:
            PinLoginFragment.appendKey(((PinLoginFragment)this.obj), "2");
            break;
         case 4:
            PinLoginFragment.appendKey(((PinLoginFragment)this.obj), "3");
            break;
         case 5:
            PinLoginFragment.appendKey(((PinLoginFragment)this.obj), "4");
            break;
         case 6:
            PinLoginFragment.appendKey(((PinLoginFragment)this.obj), "5");
            break;
         case 7:
            PinLoginFragment.appendKey(((PinLoginFragment)this.obj), "6");
            break;
         case 8:
            PinLoginFragment.appendKey(((PinLoginFragment)this.obj), "7");
            break;
         case 9:
            PinLoginFragment.appendKey(((PinLoginFragment)this.obj), "8");
            break;
         // Any kind outside 0 to 9 throws NullPointerException, and obj is cast only inside each
         // case.
         default:
            throw null;
      }
   }

   public PinKeyListener(int kind, Object obj) {
      this.kind = kind;
      this.obj = obj;
   }
}
