/*
 * Declares the app's singleton Dagger component over ApplicationContextModule; because SingletonC
 * extends both generated injectors and ChatEntryPoint, one component injects the application and
 * the activity and also hands the chat view model to EntryPointAccessors.
 */
package com.cynono.experiential;

import com.syvonix.chat.di.ChatEntryPoint;

import dagger.Component;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Components of the app; Dagger generates DaggerMainApplication_HiltComponents_SingletonC from
 * SingletonC.
 */
public final class MainApplication_HiltComponents {
    private MainApplication_HiltComponents() {
    }

    @Component(modules = ApplicationContextModule.class)
    @Singleton
    public abstract static class SingletonC implements MainApplication_GeneratedInjector,
            MainActivity_GeneratedInjector,
            ChatEntryPoint,
            GeneratedComponent {
    }
}
