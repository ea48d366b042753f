package app.label.usecase

import app.label.repository.LabelItemRepository
import app.label.repository.LabelRepository
import com.app.label.model.Label

/**
 * Keeps a label and the copies of its name on its items in step.
 */
class LabelSyncUseCase(
    private val labelRepository: LabelRepository,
    private val labelItemRepository: LabelItemRepository
) {
    fun updateLabel(label: Label) {
        labelRepository.update(label)
        labelItemRepository.updateLabelName(label.name ?: "", label.id)
    }
}
