/*
 * Wraps a MedicalChartDataEntity as a Message payload. The constructor stores the reference, and
 * getMessageInfo returns that same reference.
 */
package com.quasatix.dkv.message;

import com.ml.comunication.Message;
import com.quasatix.dkv.entity.MedicalChartDataEntity;

public class DoctorVirtualVisitMessage implements Message<MedicalChartDataEntity> {
    public MedicalChartDataEntity messageInfo;

    public DoctorVirtualVisitMessage(MedicalChartDataEntity message) {
        messageInfo = message;
    }

    @Override
    public MedicalChartDataEntity getMessageInfo() {
        return messageInfo;
    }
}
