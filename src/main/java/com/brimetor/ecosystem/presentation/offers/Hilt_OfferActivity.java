/*
 * Gives OfferActivity its Hilt wiring. The constructor registers a listener that injects the
 * activity once. onCreate takes the saved-state holder from the component manager and gives it the
 * default view model extras when it needs them, and onDestroy clears the holder. Injection,
 * onCreate and the view model factory all reach the component through the same manager, which is
 * built on its first use.
 */
package com.brimetor.ecosystem.presentation.offers;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of the @AndroidEntryPoint OfferActivity, in the form Hilt's processor writes: injects the activity
 * from ActivityC as soon as a context is available and lets its view models come from Hilt's factory.
 */
public abstract class Hilt_OfferActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  private volatile ActivityComponentManager componentManager;

  private boolean injected = false;

  Hilt_OfferActivity() {
    super();
    // The listener fires inside ComponentActivity's onCreate, before the subclass body of onCreate
    // goes on, so fields are injected by then.
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // A holder marked invalid gets the default creation extras for view models that use a
    // saved-state handle.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null check covers an onDestroy that runs without onCreate having set the holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The manager is created on the first call, from inject or onCreate, and reused for the rest
    // of the activity's life.
    if (componentManager == null) {
      componentManager = new ActivityComponentManager(this);
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    // The flag keeps injection to a single run, even if the listener fires again.
    if (!injected) {
      injected = true;
      ((OfferActivity_GeneratedInjector) this.generatedComponent()).injectOfferActivity(UnsafeCasts.<OfferActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory builds the view models it has bindings for and passes the other requests to
    // the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
