/*
 * Runs one permission request through PermissionUtil from an invisible dialog and passes the
 * granted, denied and never-ask-again lists to a listener. newInstance flattens the permission map
 * into parallel key and value arrays in the arguments, and onCreate rebuilds it in the same order.
 * The request starts on the first onResume, guarded by permissionRequested, and the fragment
 * dismisses itself after reporting the result.
 */
package com.wellevia.activity.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortatix.permission.newapi.PermissionUtil;
import com.wellevia.activity.utils.LogUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PermissionDialogFragment extends DialogFragment {


    public int requestCode;
    public String[] hints;
    /**
     * Dropped in onDetach, so a result arriving after detach is not delivered.
     */
    public PermissionResultListener listener;
    /**
     * Rebuilt in onCreate. It stays null when the arguments lack either array.
     */
    public LinkedHashMap<String, String> permissionKeys;

    /**
     * Not written to the saved state, so a recreated fragment starts a new request on its next
     * onResume.
     */
    public boolean permissionRequested = false;

    public static PermissionResultListener getListener(PermissionDialogFragment fragment) {
        return fragment.listener;
    }

    public static PermissionDialogFragment newInstance(int requestCode, String[] hints, Map<String, String> permissionKeys) {
        Bundle args = new Bundle();
        args.putInt("requestCode", requestCode);
        args.putStringArray("hints", hints);
        // keySet and values of one map iterate in matching order, so index i of "keys" pairs with
        // index i of "values".
        args.putStringArray("keys", permissionKeys.keySet().toArray(new String[0]));
        args.putStringArray("values", permissionKeys.values().toArray(new String[0]));

        PermissionDialogFragment fragment = new PermissionDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void showDialog(FragmentManager fragmentManager) {
        super.show(fragmentManager, "permissionDialog");
    }

    public void setListener(PermissionResultListener listener) {
        this.listener = listener;
    }

    private void requestPermissions() {
        // The listener is called first, then the fragment dismisses itself. A failing dismiss is
        // only logged.
        PermissionUtil.requestPermission(getActivity(), true, hints, permissionKeys, new PermissionUtil.PermissionCallback() {

            @Override
            public void onPermissionResult(List<String> alwaysGrantedPermissions, List<String> deniedPermissions, List<String> neverAskAgainPermissions) {
                if (listener != null) {
                    listener.onPermissionResult2(alwaysGrantedPermissions, deniedPermissions, neverAskAgainPermissions);
                }

                try {
                    dismiss();
                } catch (Exception e) {
                    LogUtils.logError(e.toString());
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The translucent, frameless theme keeps this fragment itself invisible while the
        // permission prompts show.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent);
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            requestCode = bundle.getInt("requestCode");
            hints = bundle.getStringArray("hints");

            LogUtils.logDebug("requestCode = " + requestCode);
            LogUtils.logDebug("hints = " + hints.toString());

            String[] keys = bundle.getStringArray("keys");
            String[] values = bundle.getStringArray("values");

            if (keys != null && values != null) {
                permissionKeys = new LinkedHashMap<>();
                // Loops over keys and reads values at the same index. newInstance builds both
                // arrays from one map, so their lengths match.
                for (int i = 0; i < keys.length; i++) {
                    LogUtils.logDebug("key = " + keys[i] + ", value = " + values[i]);
                    permissionKeys.put(keys[i], values[i]);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (listener != null) {
            listener = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs again when system permission prompts close. The flag keeps that from
        // starting a second request.
        if (!permissionRequested) {
            requestPermissions();
            permissionRequested = true;
        }
    }

    /**
     * Receives PermissionUtil's three result lists, unchanged, before the fragment dismisses.
     */
    public interface PermissionResultListener {
        void onPermissionResult2(List<String> alwaysGrantedPermissions, List<String> deniedPermissions, List<String> neverAskAgainPermissions);
    }
}
