/*
 * Builds no-argument callbacks that each write one fixed value into a Compose MutableState. The
 * value is chosen by the kind number fixed at construction. Every call writes that value again, so
 * calling it twice leaves the same result, and it returns Unit so it fits a Kotlin () -> Unit
 * slot.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile.bookmarks;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BookmarkFlagSetter implements Function0 {
  // Selects which fixed value is written to the state on invoke.
  public final int kind;
  public final MutableState state;

  /**
   * Arguments arrive state first and kind second, the reverse of the field order.
   */
  public BookmarkFlagSetter(MutableState mutableState, int i) {
    this.kind = i;
    this.state = mutableState;
  }

  @Override
  public final Object invoke() {
    int i = this.kind;
    MutableState mutableState = this.state;
    // Kinds 1, 4, 6 and 12 write TRUE, and kinds 10 and 11 write null. Every other value writes
    // FALSE, including a negative number or one above 13.
    switch (i) {
      case 0:
        mutableState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
      case 1:
        mutableState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
      case 2:
        mutableState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
      case 3:
        mutableState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
      case 4:
        mutableState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
      case 5:
        mutableState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
      case 6:
        mutableState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
      case 7:
        mutableState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
      case 8:
        mutableState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
      case 9:
        mutableState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
      case 10:
        // Writes null rather than false, so the state can hold three distinct values.
        mutableState.setValue(null);
        return Unit.INSTANCE;
      case 11:
        mutableState.setValue(null);
        return Unit.INSTANCE;
      case 12:
        mutableState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
      case 13:
        mutableState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
      default:
        mutableState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
  }
}
