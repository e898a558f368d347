/*
 * A RecyclerView adapter that shows complaint cards and narrows them by a search string. The
 * constructor's list is the one on screen and is changed in place, while allComplaints keeps a
 * copy taken once at construction, so filtering can always rebuild from the full set. Binding
 * picks an icon from the complaint type and sends card taps and rating changes to the Listener
 * supplied by the caller.
 */
package app.complaint.ui2

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.complaint.model.ComplaintData
import app.location.DateFormatUtil
import com.galmelia.tangedco.R

class ComplaintAdapter(
    private var context: Context,
    private val complaints: MutableList<ComplaintData>,
    private var listener: Listener
) :
    RecyclerView.Adapter<ComplaintAdapter.ViewHolder>() {
    /**
     * Copy of the starting list made in init; items added to complaints later are not in it, so a
     * later filter call drops them.
     */
    private var allComplaints: MutableList<ComplaintData> = ArrayList()
    private var searchText: String? = ""
    private val lightColors = arrayOf(
        "#D0A2F7",
        "#DDF2FD",
        "#F7EFE5",
        "#C2D9FF",
        "#CEDEBD",
        "#F8E8EE",
        "#FEF2F4",
        "#FFE5CA",
        "#C8B6A6",
        "#BDCDD6",
        "#DFD3C3",
        "#FFBCD1"
    )
    private val darkColors = arrayOf(
        "#D0A2F7",
        "#9BBEC8",
        "#FFFBF5",
        "#8E8FFA",
        "#FAF1E4",
        "#F9F5F6",
        "#FCC8D1",
        "#FFF3E2",
        "#C8B6A6",
        "#EEE9DA",
        "#F8EDE3",
        "#CE7BB0"
    )

    init {
        allComplaints.addAll(complaints)
    }

    /**
     * Rebuilds the shown list from the copy. An empty string restores everything. Otherwise a
     * complaint stays if its number or its formatted date contains the text, case-sensitive. For
     * example, "123" keeps complaint number "CMP12345". The list passed in by the caller is
     * cleared and refilled too.
     */
    fun filter(searchText: String) {
        complaints.clear()
        if (TextUtils.isEmpty(searchText)) {
            this.complaints.addAll(allComplaints)
        } else {
            for (complaint in allComplaints) {
                // complaintNo and the formatted date must be non-null, or the `!!` throws during
                // filtering.
                if (complaint.complaintNo!!.trim().toString().contains(searchText)
                    || DateFormatUtil.formatTimestamp(complaint.complaintDate)!!.trim().toString().contains(searchText)
                ) {
                    this.complaints.add(complaint)
                }
            }
        }
        // The whole list may change size, so a full refresh is signalled rather than per-item
        // changes.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.card_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val complaint = complaints[position]
        holder.subCategory.text = complaint.complaintType
        holder.complaintId.text = complaint.complaintNo
        // The type must match one of these five strings exactly. Any other type sets no image, so
        // the view keeps whatever it showed from its last binding.
        if (complaint.complaintType == "Power Failure") {
            holder.imageView.setImageResource(R.drawable.power_failure)
        } else if (complaint.complaintType == "Meter Complaint") {
            holder.imageView.setImageResource(R.drawable.electric_meter)
        } else if (complaint.complaintType == "Voltage Fluctuation") {
            holder.imageView.setImageResource(R.drawable.voltage_fluctuvation)
        } else if (complaint.complaintType == "Threat to Human Life") {
            holder.imageView.setImageResource(R.drawable.danger_human_life)
        } else if (complaint.complaintType == "Payment or Billing Complaint") {
            holder.imageView.setImageResource(R.drawable.billing_complaint)
        }
        holder.dateTime.text = DateFormatUtil.formatTimestamp(complaint.complaintDate)
        holder.itemView.setOnClickListener {
            listener.onComplaintClick(
                complaint
            )
        }
        // The rating is sent as Float.toString, so 3.5 stars arrives as "3.5". The handler reports
        // every change whether or not fromUser is true.
        holder.ratingBar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { ratingBar: RatingBar?, rating: Float, fromUser: Boolean ->
                listener.onRatingChanged(
                    complaint,
                    ratingBar!!.rating.toString()
                )
            }
    }

    override fun getItemCount(): Int {
        return complaints.size
    }

    /**
     * Looks up the card's child views once per inflated card so binding can reuse them.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val categoryView: TextView = itemView.findViewById(R.id.category)
        val complaintId: TextView = itemView.findViewById(R.id.complaintid)
        val dateTime: TextView = itemView.findViewById(R.id.datetime)
        val subCategory: TextView = itemView.findViewById(R.id.sub_category)
        val imageView = itemView.findViewById<ImageView>(R.id.image_view)
        private val imageLayout = itemView.findViewById<ConstraintLayout>(R.id.imageLayout)
        val ratingBar: RatingBar = itemView.findViewById(R.id.ratingBar)

    }

    /**
     * Callbacks the host implements. Both receive the complaint bound to the card that raised the
     * event.
     */
    interface Listener {
        fun onComplaintClick(complaint: ComplaintData)
        fun onRatingChanged(complaint: ComplaintData, ratingBar: String)
    }

}
