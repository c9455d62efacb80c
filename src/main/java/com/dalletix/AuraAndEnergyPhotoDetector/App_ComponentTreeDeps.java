/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.dalletix.AuraAndEnergyPhotoDetector;

public final class App_ComponentTreeDeps {
}
