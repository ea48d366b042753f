package app.list

import androidx.lifecycle.ViewModel

/** A view model without state of its own; AppComponent's view-model map holds its factory. */
class ListPresenter : ViewModel()
