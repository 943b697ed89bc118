/*
 * A compound view that inflates the invite-people layout and ties a ContactsEditorController to
 * the attach/detach lifecycle. Each attach builds a new controller from the binding and the
 * current subscribedUsers, and each detach unloads it. Typed text flows through the TextWatcher to
 * the controller. Count changes come back through onInvitedPeopleListCountChanged and are passed
 * on to listener.
 */
package co.ixletro.joyapp.views.controls

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleObserver
import co.ixletro.joyapp.R
import co.ixletro.joyapp.databinding.ViewInvitePeopleBinding
import co.ixletro.joyapp.logging.Log
import co.ixletro.model.AlbumSubscriber

/**
 * This is the contacts editor UI of the 'Invite people' modal.
 */
class ContactsEditorView : LinearLayout, LifecycleObserver, ContactsEditorController.OnInvitedPeopleListChanged {

    private lateinit var mBinding: ViewInvitePeopleBinding
    internal lateinit var controller: ContactsEditorController
    var listener: Listener? = null
    /**
     * Read only when the view is attached, so it must be set before attachment. A later change
     * takes effect on the next attach.
     */
    var subscribedUsers: List<AlbumSubscriber>? = null

    // Constructors
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        orientation = VERTICAL

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.view_invite_people, this, true) as ViewInvitePeopleBinding
        mBinding = binding
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null, 0)

    // Overrides
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        connectListeners()
        // A fresh controller is created on every attach, so no state carries over between
        // attaches.
        controller = ContactsEditorController(mBinding, subscribedUsers)
        controller.onInvitedPeopleListChanged = this
        // Called after the callback is set, so counts reported from the start reach this view.
        controller.loadData()
    }

    override fun onDetachedFromWindow() {
        disconnectListeners()
        // Cleared before unloadData so that no count reaches listener during teardown.
        controller.onInvitedPeopleListChanged = null
        controller.unloadData()
        super.onDetachedFromWindow()
    }

    private fun connectListeners() {
        mBinding.searchView.addTextChangedListener(mTextChangedListener)
        mBinding.searchView.setOnTouchListener(object: OnTouchListener{
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                showKeyboard()
                // Returning false leaves the touch unconsumed, so the search view still handles it
                // for focus and cursor placement.
                return false
            }

        })
    }

    private fun disconnectListeners() {
        mBinding.searchView.removeTextChangedListener(mTextChangedListener)
        mBinding.searchView.setOnTouchListener(null)

    }

    /**
     * Programmatically show the keyboard
     */
    protected fun showKeyboard() {
        if (isAttachedToWindow) {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            try {
                // findFocus may return null. Any exception thrown here is logged rather than
                // propagated.
                inputMethodManager.showSoftInput(findFocus(), InputMethodManager.SHOW_IMPLICIT)
            } catch (ex: Exception) {
                Log.e("ContactsEditorView", "Exception caught while setting keyboard visible:", ex)
            }

        }
    }

    /**
     * Passes the text being typed in the input box on to the controller.
     */
    val mTextChangedListener: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            // completionText is only the part not yet turned into a token, not the whole field.
            val completionString = mBinding.searchView.completionText
            controller.onInputTextChanged(completionString)
        }
    }


    override fun onInvitedPeopleListCountChanged(peopleCount: Int) {
        val theListener = listener

        // Forwards the count unchanged, including the extra one the controller adds for a valid
        // email that is still being typed.
        theListener?.onContactsListChanged(peopleCount)
    }

    interface Listener {
        fun onContactsListChanged(selectionCount: Int)
    }

}
