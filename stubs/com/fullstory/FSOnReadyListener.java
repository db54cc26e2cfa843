/* Stand-in for FullStory's ready listener (see FS). */
package com.fullstory;

public interface FSOnReadyListener {
    void onReady(FSSessionData sessionData);
}
