/*
 * Hilt entry point installed in ActivityComponent and tied to MainActivity. The context listener
 * in Hilt_MainActivity$1 casts the activity component to this type.
 */
package net.evtaria.bamanbefrosh.ui.screens.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = MainActivity.class)
public interface MainActivity_GeneratedInjector {
}
