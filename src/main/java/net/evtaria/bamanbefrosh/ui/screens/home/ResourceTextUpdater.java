/*
 * Tab-selection callback: it records tabIndex as the selected tab, then sets the title from a
 * string resource chosen by that tab and clears the input text.
 */
package net.evtaria.bamanbefrosh.ui.screens.home;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.evtaria.bamanbefrosh.R;

public final class ResourceTextUpdater implements Function0 {
    public final int tabIndex;
    public final MutableState titleState;
    public final Context context;
    public final MutableState inputState;
    public final MutableIntState selectedTabState;

    public ResourceTextUpdater(final int tabIndex, final MutableState titleState, final Context context, final MutableState inputState, final MutableIntState selectedTabState) {
        this.tabIndex = tabIndex;
        this.titleState = titleState;
        this.context = context;
        this.inputState = inputState;
        this.selectedTabState = selectedTabState;
    }

    @Override
    public final Object invoke() {
        this.selectedTabState.setIntValue(this.tabIndex);
        // Reads back the value just written, which equals tabIndex. Index 1 picks mojodi_text, and
        // any other index, such as 0 or 2, picks new_card_text.
        if (this.selectedTabState.getIntValue() == 1) {
            this.titleState.setValue((Object)ContextCompat.getString(this.context, R.string.mojodi_text));
            this.inputState.setValue((Object)"");
        }
        else {
            this.titleState.setValue((Object)ContextCompat.getString(this.context, R.string.new_card_text));
            // Both branches reset the input to an empty string, so switching tabs never keeps text
            // typed under the previous one.
            this.inputState.setValue((Object)"");
        }
        return Unit.INSTANCE;
    }
}
