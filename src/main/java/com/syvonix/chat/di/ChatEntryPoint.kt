package com.syvonix.chat.di

import com.syvonix.chat.viewmodel.session.ReactionsBottomSheetViewModel
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * What the chat module takes from the application's singleton component.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ChatEntryPoint {
    /**
     * Reached through EntryPointAccessors, so code outside Hilt injection can obtain the view
     * model.
     */
    fun reactionsBottomSheetViewModel(): ReactionsBottomSheetViewModel
}
