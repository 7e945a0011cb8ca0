/*
 * Compose callback that writes a boolean MutableState, with the effect picked by an integer kind
 * fixed at construction. One class serves many call sites. Kinds 4, 5, 10, 13, 19, 24 and 27 set
 * the flag to true, kind 1 flips it, and every other kind sets it to false. Kind 28 and every kind
 * outside 0–28 also clear the shared G.transaction field. Each call returns Unit, so an instance
 * can be passed wherever Kotlin expects a Function0.
 */
package net.evtaria.bamanbefrosh.ui.screens.adDetail;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.evtaria.bamanbefrosh.G;

public final class FlagSetterAction implements Function0 {
  /**
   * Selects the branch in invoke(); values outside 0–28 reach the default branch, so -1 or 40 both
   * set false and clear G.transaction.
   */
  public final int kind;

  /**
   * The flag being written; it must hold a Boolean, because kind 1 unboxes the current value while
   * the other kinds store Boolean.TRUE or Boolean.FALSE.
   */
  public final MutableState state;

  public FlagSetterAction(MutableState state, int kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object invoke() {
      switch (this.kind) {
          case 0:
              this.state.setValue(Boolean.FALSE);
              break;
          case 1:
              // Toggles the current boolean value
              MutableState toggled = this.state;
              // The cast and unboxing throw if the state holds null or a non-Boolean, so the flip
              // works only on a real Boolean: true becomes false and false becomes true.
              boolean current = (Boolean) toggled.getValue();
              toggled.setValue(!current);
              break;
          case 2:
              this.state.setValue(Boolean.FALSE);
              break;
          case 3:
              this.state.setValue(Boolean.FALSE);
              break;
          case 4:
              this.state.setValue(Boolean.TRUE);
              break;
          case 5:
              this.state.setValue(Boolean.TRUE);
              break;
          case 6:
              this.state.setValue(Boolean.FALSE);
              break;
          case 7:
              this.state.setValue(Boolean.FALSE);
              break;
          case 8:
              this.state.setValue(Boolean.FALSE);
              break;
          case 9:
              this.state.setValue(Boolean.FALSE);
              break;
          case 10:
              this.state.setValue(Boolean.TRUE);
              break;
          case 11:
              this.state.setValue(Boolean.FALSE);
              break;
          case 12:
              this.state.setValue(Boolean.FALSE);
              break;
          case 13:
              this.state.setValue(Boolean.TRUE);
              break;
          case 14:
              this.state.setValue(Boolean.FALSE);
              break;
          case 15:
              this.state.setValue(Boolean.FALSE);
              break;
          case 16:
              this.state.setValue(Boolean.FALSE);
              break;
          case 17:
              this.state.setValue(Boolean.FALSE);
              break;
          case 18:
              this.state.setValue(Boolean.FALSE);
              break;
          case 19:
              this.state.setValue(Boolean.TRUE);
              break;
          case 20:
              this.state.setValue(Boolean.FALSE);
              break;
          case 21:
              this.state.setValue(Boolean.FALSE);
              break;
          case 22:
              this.state.setValue(Boolean.FALSE);
              break;
          case 23:
              this.state.setValue(Boolean.FALSE);
              break;
          case 24:
              this.state.setValue(Boolean.TRUE);
              break;
          case 25:
              this.state.setValue(Boolean.FALSE);
              break;
          case 26:
              this.state.setValue(Boolean.FALSE);
              break;
          case 27:
              this.state.setValue(Boolean.TRUE);
              break;
          case 28:
              // Same false write as most kinds, but the pending G.transaction is also dropped
              // after the state change.
              this.state.setValue(Boolean.FALSE);
              G.transaction = null;
              break;
          default:
              // Here G.transaction is cleared before the flag is set, the reverse of kind 28; the
              // end values are the same.
              G.transaction = null;
              this.state.setValue(Boolean.FALSE);
              break;
      }

      return Unit.INSTANCE;
  }
}
