/*
 * Stand-in for the base fragment of the YoYo UI base library that the vendored YoYo sources use
 * (the library itself is not available here). Only the members those sources call.
 */
package base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * A fragment whose view is inflated from the given layout.
 */
abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId)
