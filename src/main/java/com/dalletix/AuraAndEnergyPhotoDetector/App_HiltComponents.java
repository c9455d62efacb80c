/*
 * Declares the Dagger component tree that Hilt uses to inject this app. SingletonC is the root,
 * and each nested builder module adds one subcomponent as a child of whichever component installs
 * it. The resulting chain is SingletonC → ActivityRetainedC → ActivityC → FragmentC →
 * ViewWithFragmentC, with ViewC under ActivityC, ViewModelC under ActivityRetainedC and ServiceC
 * under SingletonC. A child resolves its own modules plus every binding of its ancestors. At
 * runtime each level is reached through the entry-point interfaces its parent implements, which
 * hand out the next builder down, so a lower component can only be built once its parent exists.
 */
package com.dalletix.AuraAndEnergyPhotoDetector;

import com.dalletix.AuraAndEnergyPhotoDetector.di.DaoModule;
import com.dalletix.AuraAndEnergyPhotoDetector.di.DataManagerModule;
import com.dalletix.AuraAndEnergyPhotoDetector.di.RealmModule;
import com.dalletix.AuraAndEnergyPhotoDetector.di.RepositoryModule;
import com.dalletix.AuraAndEnergyPhotoDetector.di.SharedPrefsRepositoryHiltDiModule;
import com.dalletix.AuraAndEnergyPhotoDetector.di.networkmodule.NetworkModule;
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.affirmationFragment.AffirmationFragment_GeneratedInjector;
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.affirmationFragment.AffirmationViewModel_HiltModules;
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.auraScanFragment.AuraScanFragment_GeneratedInjector;
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.compatibility.ColorsCompatibilityFragment_GeneratedInjector;
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.detailResultInformationfragment.DetailInformationResultFragment_GeneratedInjector;
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.ecosystem.StoreOperationViewModel_HiltModules;
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.fragment.AssistantChatFragment_GeneratedInjector;
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.fragment.AssistantChatViewModel_HiltModules;
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.fragment.AssistantFragment_GeneratedInjector;
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.fragment.AssistantViewModel_HiltModules;
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.fragment_history.ChatHistoryFragment_GeneratedInjector;
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.fragment_history.ChatHistoryViewModel_HiltModules;
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_statistic.fragment.StatisticFragment_GeneratedInjector;
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_statistic.fragment.StatisticViewModel_HiltModules;
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.fragment_details_exercise.DetailVibrationExerciseFragment_GeneratedInjector;
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.fragment_details_exercise.DetailVibrationExerciseViewModel_HiltModules;
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.fragment_vibration_tags.VibrationViewModel_HiltModules;
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.fragment_vibration_tags.VibrationsFragment_GeneratedInjector;
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.fullDetailResultFragment.FullDetailFragment_GeneratedInjector;
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.rateus.RateUsViewModel_HiltModules;
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.resultsFragment.ResultsFragment_GeneratedInjector;
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.sendResultsFragment.SharingFragment_GeneratedInjector;
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.settingsFragment.SettingsFragment_GeneratedInjector;
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.splash.SplashFragment_GeneratedInjector;
import com.brimetor.ecosystem.bridge.StoreModule;
import com.brimetor.ecosystem.di.StoreOperationHiltDiModule;
import com.brimetor.ecosystem.presentation.offers.OfferActivity_GeneratedInjector;
import com.brimetor.ecosystem.presentation.offers.OfferEcosystemViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class App_HiltComponents {
  /**
   * The private constructor keeps the outer class a namespace for the nested component and module
   * types, so it cannot be instantiated from outside.
   */
  private App_HiltComponents() {
  }

  /**
   * Leaf component for views tied to a fragment. It installs no modules of its own, so everything
   * it supplies comes from FragmentC and the levels above. FragmentC's
   * ViewWithFragmentComponentBuilderEntryPoint hands out its builder.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Extending Hilt's ViewWithFragmentComponentBuilder lets ViewWithFragmentCBuilderModule expose
     * this builder under the generic type that the view component manager asks for.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Per-fragment component. Each *_GeneratedInjector it implements adds one inject method, so a
   * fragment can be member-injected only if its interface is listed here; fifteen are listed.
   * Installing ViewWithFragmentCBuilderModule makes ViewWithFragmentC its child, and
   * FragmentEntryPoint supplies the fragment's default ViewModel factory.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements AffirmationFragment_GeneratedInjector,
      AuraScanFragment_GeneratedInjector,
      ColorsCompatibilityFragment_GeneratedInjector,
      DetailInformationResultFragment_GeneratedInjector,
      AssistantChatFragment_GeneratedInjector,
      AssistantFragment_GeneratedInjector,
      ChatHistoryFragment_GeneratedInjector,
      StatisticFragment_GeneratedInjector,
      DetailVibrationExerciseFragment_GeneratedInjector,
      VibrationsFragment_GeneratedInjector,
      FullDetailFragment_GeneratedInjector,
      ResultsFragment_GeneratedInjector,
      SharingFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * This builder is obtained through ActivityC's FragmentComponentBuilderEntryPoint and bound by
     * FragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for plain views inside an activity. Like ViewWithFragmentC, it lists no modules and
   * only inherits the bindings of ActivityC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Per-ViewModel component. Each BindsModule here puts one view model into the map that
   * ViewModelFactoriesEntryPoint exposes to Hilt's ViewModel factory. The same ten view models
   * appear as KeyModules in ActivityRetainedC, and the two lists are kept in step.
   * SharedPrefsRepositoryHiltDiModule is installed only here, so its bindings are visible to view
   * models but not to activities, fragments or services.
   */
  @Subcomponent(
      modules = {
          AffirmationViewModel_HiltModules.BindsModule.class,
          AssistantChatViewModel_HiltModules.BindsModule.class,
          AssistantViewModel_HiltModules.BindsModule.class,
          ChatHistoryViewModel_HiltModules.BindsModule.class,
          DetailVibrationExerciseViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          OfferEcosystemViewModel_HiltModules.BindsModule.class,
          RateUsViewModel_HiltModules.BindsModule.class,
          SharedPrefsRepositoryHiltDiModule.class,
          StatisticViewModel_HiltModules.BindsModule.class,
          StoreOperationViewModel_HiltModules.BindsModule.class,
          VibrationViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Built through the ViewModelComponentBuilder that ActivityC's creator entry point exposes,
    // once for each view model the Hilt factory creates.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-activity component that injects MainActivity and OfferActivity. Its builder modules make
   * FragmentC and ViewC its children, and the matching entry points give Hilt's fragment and view
   * managers their builders. The activity creator entry point exposes the view-model keys and
   * builder that the activity's Hilt ViewModel factory needs.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      OfferActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AffirmationViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AssistantChatViewModel_HiltModules.KeyModule.class,
          AssistantViewModel_HiltModules.KeyModule.class,
          ChatHistoryViewModel_HiltModules.KeyModule.class,
          DetailVibrationExerciseViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          OfferEcosystemViewModel_HiltModules.KeyModule.class,
          RateUsViewModel_HiltModules.KeyModule.class,
          StatisticViewModel_HiltModules.KeyModule.class,
          StoreOperationViewModel_HiltModules.KeyModule.class,
          VibrationViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Component for services. It has no modules of its own, so a service sees only SingletonC's
   * bindings, and its builder reaches the service manager through SingletonC's
   * ServiceComponentBuilderEntryPoint.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          DaoModule.class,
          DataManagerModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
          RealmModule.class,
          RepositoryModule.class,
          StoreModule.class,
          StoreOperationHiltDiModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Naming ViewWithFragmentC in the subcomponents attribute makes it a child of whichever
   * component installs this module, which here is FragmentC.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, so each fragment component is a child of the activity component and
   * sees its bindings.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC beside FragmentCBuilderModule. Views and fragments are therefore
   * siblings, and a ViewC cannot see fragment-level bindings.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, not ActivityC, so a view model's component never sees
   * activity-level bindings.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * The builder bound here is what the activity creator entry point returns to Hilt's ViewModel
     * factory.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so one retained component can build a fresh ActivityC each
   * time its activity is recreated.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, which makes the retained component a direct child of the root.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC, so services skip the activity levels entirely.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Exposed to the service manager through SingletonC's ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
