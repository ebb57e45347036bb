/*
 * Builds one HTML page from license text assets and shows it in a zoomable WebView, hiding the
 * action bar while the view exists. The intro file is shown as plain lines. Each listed license
 * file becomes a collapsible details block with its first line as the summary, and http links
 * become anchors.
 */
package jp.co.draratro.mc.camera.view.setting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import jp.co.draratro.mc.camera.R

class OssLicenseFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val ctx = context ?: return null

        var html: String
        // File names come from a string array resource and are read from the licenses asset folder
        // in that order; an asset that cannot be opened makes onCreateView throw.
        ctx.resources.getStringArray(R.array.license_file_list).also { licenseFiles ->
            html =
                ctx.assets.open("licenses/license_intro.txt").bufferedReader().readText()
                    .insertBrTag(true) + "<br>"
            licenseFiles.forEach {
                html += ctx.assets.open("licenses/" + it).bufferedReader().readText().insertBrTag() + "<br>"
            }
            // Removes the separator after the last block, and the pre wrapper keeps the text's own
            // spacing.
            html = "<pre>${html.substringBeforeLast("<br><br>")}</pre>"
        }
        (activity as AppCompatActivity).supportActionBar?.hide()

        return WebView(ctx).apply {
            settings.setSupportZoom(true)
            settings.builtInZoomControls = true
            loadData(html, "text/html", null)
        }
    }

    /**
     * Shows the action bar again, after onCreateView hid it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as AppCompatActivity).supportActionBar?.show()
    }

    private fun String.insertBrTag(isIntro: Boolean = false): String {
        var ret = ""
        this.lines().forEachIndexed { i, line ->
            ret += if (isIntro.not() && i == 0) {
                "<summary><b>${line}</b></summary><br>"
            } else {
                "${line.insertATag()}<br>"
            }
        }
        if (isIntro.not())
            ret = "<details>${ret}</details>"

        return ret
    }

    private fun String.insertATag(): String {
        return if (this.contains("http://")) {
            val regex = Regex("http://[^\\s)]*")
            regex.find(this)?.let {
                val matched = it.value
                regex.replace(this, "<a href=\"${matched}\">${matched}</a>")
            } ?: run {
                this
            }
        } else {
            this
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = OssLicenseFragment()
    }
}
