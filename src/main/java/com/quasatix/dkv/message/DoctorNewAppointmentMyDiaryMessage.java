/*
 * Carries a MedicalChartDataEntity as a Message payload. DoctorVirtualVisitMessage has the same
 * payload type, so only the class distinguishes the two.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;
import com.quasatix.dkv.entity.MedicalChartDataEntity;

public class DoctorNewAppointmentMyDiaryMessage implements Message<MedicalChartDataEntity> {
    public MedicalChartDataEntity messageInfo;

    public DoctorNewAppointmentMyDiaryMessage(MedicalChartDataEntity message) {
        messageInfo = message;
    }

    @Override
    public MedicalChartDataEntity getMessageInfo() {
        return messageInfo;
    }
}
