package com.quasatix.dkv.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.ComunicatorSendException;
import com.quasatix.dkv.R;
import com.quasatix.dkv.databinding.FragmentCheckSymptomAskDoctorBinding;
import com.quasatix.dkv.entity.DocumentDataEntity;
import com.quasatix.dkv.message.Doctor24Message;
import com.quasatix.dkv.message.DocumentMessage;
import com.quasatix.dkv.message.StringMessage;
import com.quasatix.dkv.mvp.checksymptom.CheckSymptomAskDoctorPresenter;
import com.quasatix.dkv.mvp.checksymptom.CheckSymptomAskDoctorView;

/**
 * "Ask a doctor" after a symptom check (started by CheckSymptomFragment with the uploaded report as
 * the "Document" extra): the user picks a call, a video call or a chat with the 24-hour doctor.
 */
public class CheckSymptomAskDoctorActivity extends AppCompatActivity implements CheckSymptomAskDoctorView {

    public FragmentCheckSymptomAskDoctorBinding mBinding;
    public CheckSymptomAskDoctorPresenter mPresenter;
    /**
     * Null when the report was not uploaded; Doctor24 then opens without it.
     */
    public DocumentDataEntity mDocument;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.fragment_check_symptom_ask_doctor);
        mDocument = (DocumentDataEntity) getIntent().getSerializableExtra("Document");
        mPresenter = new CheckSymptomAskDoctorPresenter(this);

        // The epigraphs are the appointment types Doctor24Fragment switches on.
        mBinding.callYou.setOnClickListener(v -> mPresenter.navigateToDoctors24("call"));
        mBinding.videocall.setOnClickListener(v -> mPresenter.navigateToDoctors24("video"));
        mBinding.chat.setOnClickListener(v -> mPresenter.navigateToDoctors24("chat"));
        mBinding.cancel.setOnClickListener(v -> finish());
        mBinding.imageArrow.setOnClickListener(v -> finish());
    }

    /**
     * Hands the document and the type to HomeActivity (channel 1001), which passes them on to
     * Doctor24 (requestCode, 2045) and opens it; with no document, Doctor24 gets the type alone
     * and HomeActivity opens it. Then brings HomeActivity to the front.
     */
    @Override
    public void navigateTo(String epigraph, int requestCode) {
        try {
            if (mDocument != null) {
                ComunicatorManager.getInstance().sendMessage(1001, new DocumentMessage(mDocument, epigraph));
            } else {
                ComunicatorManager.getInstance().sendMessage(2047, new Doctor24Message(epigraph));
                ComunicatorManager.getInstance().sendMessage(1001, new StringMessage(String.valueOf(requestCode), "medical_services_view_id"));
            }
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
        startActivity(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
