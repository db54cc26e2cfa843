/*
 * Interface that Hilt_MainApplication.onCreate casts the generated component to before it injects
 * MainApplication.
 */
package com.cynono.experiential;

public interface MainApplication_GeneratedInjector {
    void injectMainApplication(MainApplication mainApplication);
}
