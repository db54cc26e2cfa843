/*
 * The view model's reaction paging states; the tests see LoadingEnd after the last page.
 */
package com.syvonix.chat.viewmodel.session

enum class ReactionsLoadingState {
    Idle,
    Loading,
    LoadingEnd,
}
