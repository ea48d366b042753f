package app.factory

import androidx.lifecycle.ViewModel

/** A view model without state of its own; AppComponent's view-model map holds its factory. */
class ItemAdapter : ViewModel()
