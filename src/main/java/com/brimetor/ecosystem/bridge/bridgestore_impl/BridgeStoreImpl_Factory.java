/*
 * Supplies BridgeStoreImpl objects through Dagger's Factory interface: get and newInstance each
 * build a new instance, while create hands back one shared factory held by the InstanceHolder
 * class.
 */
package com.brimetor.ecosystem.bridge.bridgestore_impl;

import dagger.internal.Factory;

public final class BridgeStoreImpl_Factory implements Factory<BridgeStoreImpl> {
  @Override
  public BridgeStoreImpl get() {
    return newInstance();
  }

  public static BridgeStoreImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BridgeStoreImpl newInstance() {
    return new BridgeStoreImpl();
  }

  private static final class InstanceHolder {
    private static final BridgeStoreImpl_Factory INSTANCE = new BridgeStoreImpl_Factory();
  }
}
