/*
 * Injects the sharing dialog's dependencies when it attaches, at most once per instance, and gives
 * its view models Hilt's factory. Because the class extends DialogFragment, the subclass keeps
 * dialog behaviour. After the base attach, onAttach calls inject(), which gets the component from
 * a stored manager and hands the fragment to the component's injector.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.sendResultsFragment;

import android.content.Context;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of the @AndroidEntryPoint SharingFragment, in the form Hilt's processor writes: injects the fragment
 * from its own FragmentC once attached and lets its view models come from Hilt's factory.
 */
public abstract class Hilt_SharingFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  private volatile FragmentComponentManager componentManager;

  private boolean injected = false;

  Hilt_SharingFragment() {
    super();
  }

  /**
   * Forwards the layout id up the constructor chain, so the base classes inflate that layout as
   * the fragment's view.
   */
  Hilt_SharingFragment(int contentLayoutId) {
    super(contentLayoutId);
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
      // The flag is set before the injector is called, so a repeated onAttach finds it set and
      // does nothing.
      injected = true;
      ((SharingFragment_GeneratedInjector) this.generatedComponent()).injectSharingFragment(UnsafeCasts.<SharingFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
