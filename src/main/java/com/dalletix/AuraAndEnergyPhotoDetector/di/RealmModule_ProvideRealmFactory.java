/*
 * Supplies a Realm to Dagger by calling RealmModule's single instance. get and the static
 * provideRealm share one path, which throws NullPointerException instead of returning a null
 * Realm. The factory has no fields, so create returns one shared instance held in a nested class.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

/**
 * Factory for the default Realm. Unscoped, so every get() asks RealmModule again.
 */
public final class RealmModule_ProvideRealmFactory implements Factory<Realm> {
  @Override
  public Realm get() {
    return provideRealm();
  }

  public static RealmModule_ProvideRealmFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Realm provideRealm() {
    return Preconditions.checkNotNullFromProvides(RealmModule.INSTANCE.provideRealm());
  }

  private static final class InstanceHolder {
    private static final RealmModule_ProvideRealmFactory INSTANCE = new RealmModule_ProvideRealmFactory();
  }
}
