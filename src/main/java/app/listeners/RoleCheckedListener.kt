/*
 * Copies the checked radio button's String tag into the activity's form roleId each time the
 * group's selection changes.
 */
package app.listeners

import android.widget.RadioButton
import android.widget.RadioGroup
import com.example.pklibrary.activity.QxglActivity

class RoleCheckedListener(private val activity: QxglActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        activity.form.roleId = group.findViewById<RadioButton>(checkedId).tag as String
    }
}
