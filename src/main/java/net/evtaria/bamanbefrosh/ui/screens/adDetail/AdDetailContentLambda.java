/*
 * Reruns one of two detail-screen composables with a stored value and stored changed flags.
 * lambdaId 0 casts the value to String and calls DescriptionSection, and any other id casts it to
 * Property and calls PropertyItem. The received Integer is only type-checked. The callee gets the
 * stored flags with bit 1 set, passed through updateChangedFlags.
 */
package net.evtaria.bamanbefrosh.ui.screens.adDetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.evtaria.bamanbefrosh.data.model.Property;

public final class AdDetailContentLambda implements Function2 {
    public final int lambdaId;
    /**
     * Typed Object so it can serve both ids, so a value whose type does not match lambdaId fails
     * only when invoke() casts it.
     */
    public final Object value;
    public final int changed;

    public AdDetailContentLambda(Object value, int changed, int lambdaId) {
        this.lambdaId = lambdaId;
        this.value = value;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int id = this.lambdaId;
        int flags = this.changed;
        switch (id) {
            case 0: {
                String description = (String) this.value;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                AdDetailKt.DescriptionSection(description, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            default: {
                Property property = (Property) this.value;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                AdDetailKt.PropertyItem(property, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
