/*
 * Open, so chat fragments can extend Material's bottom-sheet dialog fragment through it.
 */
package com.syvonix.chat.fragments

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment()
