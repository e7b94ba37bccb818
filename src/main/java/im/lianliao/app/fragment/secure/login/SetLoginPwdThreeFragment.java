/*
 * A plain androidx Fragment, unlike the other steps, that only inflates its layout and has no
 * buttons or calls wired up here.
 */
package im.lianliao.app.fragment.secure.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import im.lianliao.app.R;

public class SetLoginPwdThreeFragment extends Fragment {


    /**
     * Public no-argument constructor, which the fragment framework needs to recreate the fragment.
     */
    public SetLoginPwdThreeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_set_login_pwd_three, container, false);
    }

}
