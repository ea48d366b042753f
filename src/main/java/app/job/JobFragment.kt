package app.job

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.di.Injectable
import app.layout.ImageUtil
import com.app.base.ui.BaseFragment
import com.app.core.model.Item
import com.wind.anyhide.R

/**
 * One page of the detail pager: the image, the video's frame or the song's cover. A hidden item
 * (whose file is ciphered) shows its own thumbnail.
 */
class JobFragment : BaseFragment(), Injectable {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_job, container, false)
        val item = arguments!!.getParcelable<Item>("item")!!
        val source = if (item.isSecure || item.type == 2) item.secondaryThumbnailImagePath else item.path
        ImageUtil.loadImage(context!!, source ?: R.drawable.ic_common_placeholder, view.findViewById<ImageView>(R.id.detail_image))
        return view
    }

    override fun onBackPress() {
    }

    companion object {
        fun newInstance(item: Item) = JobFragment().apply { arguments = Bundle().apply { putParcelable("item", item) } }
    }
}
