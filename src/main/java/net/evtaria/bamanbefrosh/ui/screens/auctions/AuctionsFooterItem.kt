/*
 * Renders one lazy-list item: a centered red message about failing to load auctions, with a
 * clickable "load more" label beneath it. It emits the layout nodes directly through the Composer:
 * a full-width Box with 16 dp padding that centers its content, holding a Column that centers its
 * children horizontally. The click handler is an AuctionsActionHandler built from state,
 * viewModel, tag, key and navController. It is remembered in a replace group and rebuilt only when
 * one of those inputs changes. The whole body is skipped when the flags and the composer allow it.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctions

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.input.internal.g
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Intrinsics
import net.evtaria.bamanbefrosh.R

internal class AuctionsFooterItem(
	private val context: Context,
	private val state: MutableState<*>,
	private val viewModel: AuctionsViewModel,
	private val tag: String,
	private val key: String,
	private val navController: NavHostController,
) : Function3<LazyItemScope, Composer, Int, Unit> {
	override fun invoke(
		scope: LazyItemScope,
		composer: Composer,
		changedFlags: Int,
	) {
		// Skips only when bit 4 is set and bit 0 is clear, e.g. flags 16 skip if the composer is
		// skipping, while 0 or 17 always run the body.
		if ((changedFlags and 17) == 16 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			// Trace calls run only while a composition trace is active; the key and label name
			// this group in the trace.
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(
					-780689738,
					changedFlags,
					-1,
					"net.evtaria.bamanbefrosh.ui.screens.auctions.ShowAuctions.<anonymous>.<anonymous>.<anonymous> (AuctionsScreen.kt:478)",
				)
			}
			val modifier = Modifier.fillMaxWidth().padding(16.dp)
			val contentAlignment = Alignment.Companion.Center
			// Box policy that centers its single layer of children; false means minimum
			// constraints are not forced onto them.
			val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false)
			val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
			val currentCompositionLocalMap = composer.currentCompositionLocalMap
			val materializedModifier: Modifier = ComposedModifierKt.materializeModifier(composer, modifier)
			val factory = ComposeUiNode.Companion.Constructor
			// Fails when the composer has no applier, before any node is started.
			check(composer.applier != null) { ComposablesKt.invalidApplier() }
			composer.startReusableNode()
			// A new node is created on first insertion; on recomposition the node already at this
			// slot is reused.
			if (composer.inserting) {
				composer.createNode(factory)
			} else {
				composer.useNode()
			}
			val boxComposer = Updater.constructor_impl(composer)
			val setCompositeKeyHash =
				androidx.activity.a_2.v(ComposeUiNode.Companion, boxComposer, measurePolicy, boxComposer, currentCompositionLocalMap)
			// This block runs only on insertion or when the stored value differs from the current
			// composite key hash.
			if (boxComposer.inserting ||
				!Intrinsics.areEqual(
					boxComposer.rememberedValue(),
					Integer.valueOf(currentCompositeKeyHash),
				)
			) {
				androidx.activity.a_2.x(currentCompositeKeyHash, boxComposer, currentCompositeKeyHash, setCompositeKeyHash)
			}
			Updater.set_impl_2(boxComposer, materializedModifier, ComposeUiNode.Companion.SetModifier)
			BoxScopeInstance.INSTANCE
			val horizontalAlignment = Alignment.Companion.CenterHorizontally
			val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(
				Arrangement.INSTANCE.Top,
				horizontalAlignment,
				composer,
				48,
			)
			val currentCompositeKeyHash_1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
			val currentCompositionLocalMap_1 = composer.currentCompositionLocalMap
			// The inner Column gets a plain Modifier, so it wraps its content inside the centered
			// Box.
			val materializedModifier_1: Modifier = ComposedModifierKt.materializeModifier(composer, Modifier)
			val factory_1 = ComposeUiNode.Companion.Constructor
			check(composer.applier != null) { ComposablesKt.invalidApplier() }
			composer.startReusableNode()
			if (composer.inserting) {
				composer.createNode(factory_1)
			} else {
				composer.useNode()
			}
			val columnComposer = Updater.constructor_impl(composer)
			val setCompositeKeyHash_1 =
				androidx.activity.a_2.v(ComposeUiNode.Companion, columnComposer, columnMeasurePolicy, columnComposer, currentCompositionLocalMap_1)
			if (columnComposer.inserting ||
				!Intrinsics.areEqual(
					columnComposer.rememberedValue(),
					Integer.valueOf(currentCompositeKeyHash_1),
				)
			) {
				androidx.activity.a_2.x(currentCompositeKeyHash_1, columnComposer, currentCompositeKeyHash_1, setCompositeKeyHash_1)
			}
			Updater.set_impl_2(columnComposer, materializedModifier_1, ComposeUiNode.Companion.SetModifier)
			ColumnScopeInstance.INSTANCE
			// Error text comes from a string resource, drawn in red with the theme's bodySmall
			// style.
			TextKt.Text__4IGK_g(
				context.getString(R.string.error_loading_auctions),
				null,
				Color.Companion.getRed_0d7_KjU(),
				0L,
				null,
				null,
				null,
				0L,
				null,
				null,
				0L,
				0,
				false,
				0,
				0,
				null,
				MaterialTheme.INSTANCE.getTypography(
					composer,
					MaterialTheme.`$stable`,
				).bodySmall,
				composer,
				384,
				0,
				65530,
			)
			kotlin.reflect.jvm.internal.impl.serialization.deserialization.a_2.l(8f, Modifier.Companion, composer, 6)
			val loadMoreText = context.getString(R.string.auctions_load_more)
			// Remembered click action, recreated when any captured value changes
			composer.startReplaceGroup(1465264879)
			// The non-short-circuit or makes every changed call run, so each input's slot is
			// compared and updated on every pass.
			val changed: Boolean =
				composer.changed(this.state) or
					// viewModel and navController are compared by instance identity; state, tag
					// and key are compared by equality.
					composer.changedInstance(this.viewModel) or
					composer.changed(this.tag) or
					composer.changed(this.key) or
					composer.changedInstance(this.navController)
			var next: Any? = composer.rememberedValue()
			// Empty means nothing is remembered yet, so the handler is created on first
			// composition even if no input changed.
			if (changed || next == Composer.Companion.Empty) {
				next =
					AuctionsActionHandler(
						state, viewModel, tag, key, navController, 0,
					)
				composer.updateRememberedValue(next)
			}
			composer.endReplaceGroup()
			// The load-more label is white with bodyMedium style. clickable comes before padding
			// in the chain, so the 16 dp by 8 dp padding is part of the tap area.
			TextKt.Text__4IGK_g(
				loadMoreText,
				kotlin.reflect.jvm.internal.impl.serialization.deserialization.a_2.c(
					8f,
					Modifier
						.Companion
						.clickable(
							onClick = (next as Function0<Unit>),
						),
					MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`).getPrimary_0d7_KjU(),
				).padding(
					horizontal = 16.dp,
					vertical = 8.dp,
				),
				Color.Companion.getWhite_0d7_KjU(),
				0L,
				null,
				null,
				null,
				0L,
				null,
				null,
				0L,
				0,
				false,
				0,
				0,
				null,
				MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.`$stable`).bodyMedium,
				composer,
				384,
				0,
				65528,
			)
			// Closes the trace event opened at the start of the body.
			if (g.z(composer)) {
				ComposerKt.traceEventEnd()
			}
		}
	}
}
