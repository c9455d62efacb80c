/*
 * Injects the vibrations fragment's dependencies when it attaches, no more than once per instance.
 * onAttach calls inject(), which gets the component through generatedComponent() from a manager
 * built on first use and passes the fragment to that component's injector method. Later attaches
 * of the same instance skip the call because of the injected flag.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.fragment_vibration_tags;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of the @AndroidEntryPoint VibrationsFragment, in the form Hilt's processor writes: injects the fragment
 * from its own FragmentC once attached and lets its view models come from Hilt's factory.
 */
public abstract class Hilt_VibrationsFragment extends Fragment implements GeneratedComponentManagerHolder {
  private volatile FragmentComponentManager componentManager;

  /**
   * Set to true before the injector runs, so any later onAttach on this instance keeps the objects
   * from the first injection rather than receiving new ones.
   */
  private boolean injected = false;

  Hilt_VibrationsFragment() {
    super();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = new FragmentComponentManager(this);
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((VibrationsFragment_GeneratedInjector) this.generatedComponent()).injectVibrationsFragment(UnsafeCasts.<VibrationsFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
