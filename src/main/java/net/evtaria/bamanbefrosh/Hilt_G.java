package net.evtaria.bamanbefrosh;

import android.app.Application;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import net.evtaria.bamanbefrosh.di.AppModule;

/**
 * Hilt base application of G, written by hand in the form Hilt generates it: it owns the
 * singleton component that every activity and ViewModel component hangs from.
 */
public abstract class Hilt_G extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return new DaggerG_HiltComponents_SingletonC.SingletonCImpl(new AppModule(), new ApplicationContextModule(Hilt_G.this));
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
