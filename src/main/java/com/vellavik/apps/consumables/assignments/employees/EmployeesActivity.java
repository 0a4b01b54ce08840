/*
 * Shows the invitations a purchaser has sent and lets them invite one more employee by email. The
 * rows on screen come only from the storage stream, while a network fetch is handed to
 * saveInvitationsInStorage, and the list redraws whenever the storage stream emits. Invites and
 * fetches are subscribed on the io scheduler, and their results are handled on the main thread.
 * All subscriptions go into one CompositeDisposable that is cleared in onDestroy.
 */
package com.vellavik.apps.consumables.assignments.employees;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.assignments.AssignmentsService;
import com.vellavik.apps.consumables.assignments.models.Invitation;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * The purchaser's employees: the invitations sent, and a field to invite one more by email.
 */
public class EmployeesActivity extends AppCompatActivity {

    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private AssignmentsService mAssignmentsService;
    private LinearLayout mEmployees;
    private TextView mMessage;

    public static Intent newInstance(Context context) {
        return new Intent(context, EmployeesActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employees);
        setTitle(R.string.assignments_employees_title);

        mAssignmentsService = App.component().getAssignmentsService();
        mEmployees = findViewById(R.id.employees_list);
        mMessage = findViewById(R.id.employees_message);
        EditText email = findViewById(R.id.employees_invite_email);
        Button invite = findViewById(R.id.employees_invite_button);

        invite.setOnClickListener(view -> {
            String address = email.getText().toString().trim();
            if (address.isEmpty()) {
                return;
            }
            mDisposables.add(mAssignmentsService.inviteEmployee(address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // The field is cleared only on success, so after an error the typed address
                    // stays for another try.
                    email.setText("");
                    mMessage.setText(getString(R.string.assignments_employees_invited, address));
                }, error -> {
                    Timber.d(error);
                    mMessage.setText(R.string.generic_error_message);
                }));
        });

        // Every emission of the stored list redraws the rows, not only the first one.
        mDisposables.add(mAssignmentsService.getInvitationsFromStorage()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::showInvitations, Timber::d));

        // The fetched list is never shown directly; it reaches the screen only through storage and
        // the subscription above. There is no observeOn, so saving runs on the io thread.
        mDisposables.add(mAssignmentsService.getInvitations()
            .subscribeOn(Schedulers.io())
            .subscribe(mAssignmentsService::saveInvitationsInStorage, Timber::d));
    }

    private void showInvitations(List<Invitation> invitations) {
        // Rows are rebuilt from scratch on each call, so repeated emissions never duplicate
        // entries.
        mEmployees.removeAllViews();
        for (Invitation invitation : invitations) {
            TextView row = new TextView(this);
            // These padding values are pixels, not dp.
            row.setPadding(0, 16, 0, 16);
            row.setText(getString(invitation.isAccepted()
                ? R.string.assignments_employee_accepted
                : R.string.assignments_employee_invited, invitation.getEmail()));
            mEmployees.addView(row);
        }
        // Only the empty case writes the message; a non-empty list leaves any earlier invite or
        // error text in place.
        if (invitations.isEmpty()) {
            mMessage.setText(R.string.assignments_employees_empty);
        }
    }

    @Override
    protected void onDestroy() {
        // clear disposes every pending call, so no callback touches the views of a destroyed
        // activity.
        mDisposables.clear();
        super.onDestroy();
    }
}
