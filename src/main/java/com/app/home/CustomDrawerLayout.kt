package com.app.home

import android.content.Context
import android.util.AttributeSet
import androidx.drawerlayout.widget.DrawerLayout

/**
 * Home's drawer (user header, About, Settings, Logout).
 */
class CustomDrawerLayout(context: Context, attrs: AttributeSet?) : DrawerLayout(context, attrs)
