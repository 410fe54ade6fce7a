/*
 * Declares family member management for a user: listing the family, and deleting, editing or
 * registering a familiar. Each operation returns its own typed Retrofit Response.
 */
package com.quasatix.dkv.api.provider;

import com.quasatix.dkv.api.entity.EditFamiliarRequest;
import com.quasatix.dkv.api.entity.EditFamiliarResponse;
import com.quasatix.dkv.api.entity.FamiliarDeleteResponse;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.api.entity.RegisterFamiliarRequest;
import com.quasatix.dkv.api.entity.RegisterFamiliarResponse;

import retrofit2.Response;

public interface FamilyProvider {

    Response<FamilyResponse> getFamily(String token, String userId);

    /**
     * Delete and edit address the familiar by its int id; registering has no id and sends only the
     * request body.
     */
    Response<FamiliarDeleteResponse> deleteFamiliar(String gtoken, String userId, int familiarId);

    Response<EditFamiliarResponse> editFamiliar(String gtoken, String userId, int familiarId, EditFamiliarRequest request);

    Response<RegisterFamiliarResponse> registerFamiliar(String gtoken, String userId, RegisterFamiliarRequest request);
}
