/*
 * Runs the change-password flow: saveClicked loads the stored user data, AES-encrypts both
 * passwords with a hex key taken from a system property, and sends them with the profile fields
 * through UpdateUserDataUseCase. showDialog(true) follows only an "OK" result. A 401 error starts
 * one token refresh whose success reruns the whole save, a 401 while isFirstErrorOAuthToken is
 * false logs out, and other failures show showDialog(false).
 */
package com.quasatix.dkv.mvp.changepassword;

import android.app.Activity;
import android.util.Base64;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.ApiUserRequest;
import com.quasatix.dkv.bbdd.tasks.GetUserDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.usecase.refresh.RefreshDataError;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;
import com.quasatix.dkv.usecase.update_userdata.UpdateUserDataUseCase;
import com.quasatix.dkv.usecase.update_userdata.Update_UserData_Error;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class ChangePasswordPresenter extends Presenter<ChangePasswordView> {
    public final UseCaseInvoker useCaseInvoker;
    public final UpdateUserDataUseCase update_userData_useCase;
    public final Mapper<UserInfoDataEntity, UserData> mapper_userData;
    /**
     * Starts true and is cleared when the first 401 launches a token refresh; nothing here sets it
     * back, so later 401s on this presenter go to logout.
     */
    public boolean isFirstErrorOAuthToken = true;
    /**
     * Hex key that hex2Byte decodes; it is read from the dkv.password.key system property, or the
     * built-in string when that is unset. A key of 64 hex digits gives 32 key bytes.
     */
    public final String key=System.getProperty("dkv.password.key", "YOUR_AES256_KEY_HEX");
    public RefreshTokenUseCase mRefreshTokenUseCase;

    public ChangePasswordPresenter(ViewInjector viewInjector, UseCaseInvoker useCaseInvoker, UpdateUserDataUseCase update_userData_useCase, Mapper<UserInfoDataEntity, UserData> mapper_userData, RefreshTokenUseCase mRefreshTokenUseCase) {
        super(viewInjector, ChangePasswordView.class);
        this.useCaseInvoker=useCaseInvoker;
        this.update_userData_useCase  = update_userData_useCase;
        this.mapper_userData=mapper_userData;
        this.mRefreshTokenUseCase = mRefreshTokenUseCase;
    }
    /**
     * Returns the unwrapped Base64 of the AES/ECB/PKCS5Padding ciphertext, or null when anything
     * throws, such as a malformed key. Padding fills whole 16-byte blocks: a 5-byte password gives
     * 16 bytes and 24 Base64 characters, while a 16-byte one gives 32 bytes and 44 characters.
     */
    private String encrypt(String input){

        try {
            byte[] rawkey=hex2Byte(key);

            SecretKey sKey= new SecretKeySpec(rawkey,"AES256");

            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init( Cipher.ENCRYPT_MODE, sKey);

            byte[] cipherText = cipher.doFinal(input.getBytes());

            return new String(Base64.encode(cipherText, Base64.NO_WRAP));

        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Each hex pair becomes one byte, so "0aff" gives {0x0a, (byte)0xff}. An odd last digit is
     * dropped by the integer division, and a non-hex pair throws NumberFormatException, which
     * encrypt catches.
     */
    private byte[] hex2Byte(String str){
        byte[] bytes=new byte[str.length()/2];
        for(int i=0;i<bytes.length;i++){
            bytes[i]=(byte)Integer.parseInt(str.substring(2*i,2*i+2),16);
        }
        return bytes;
    }

    public void conectivityChanged(boolean connected) {
        getView().updateUIConecitivy(connected);
    }

    @Override
    public void onViewAttached() {
        getView().initUi();
    }
    public void saveClicked(Activity applicationContext, String oldPassword,String newPassword) {

        // The request needs the name, surnames and phone from the stored user data, so the whole
        // change runs inside this callback.
        new GetUserDataEntity(userData -> {

            UserData userData1= mapper_userData.map(userData);

            String encryptedOld = encrypt(oldPassword);
            String encryptedNew = encrypt(newPassword);
            // A failed encryption ends the attempt with showDialog(false) before any request is
            // sent.
            if (encryptedOld == null || encryptedNew == null) {
                getView().showDialog(false);
                return;
            }

            // The use case takes its activity and request through this setter, so the setter must
            // run before the execution below; the last request field is sent empty.
            update_userData_useCase.setActivityAndUserRequest(applicationContext,new ApiUserRequest(
                    encryptedOld,encryptedNew,
                    userData1.getName(),
                    userData1.getSurname(),
                    userData1.getSecond_surname(),
                    userData1.getMobile_phone(),""));

            new UseCaseExecution<>(update_userData_useCase).result(result -> {

                        if(result.getResult().equals("OK")) getView().showDialog(true);
                        else getView().showDialog(false);

                    })
                    .error(Update_UserData_Error.class, useCaseError -> {
                        // Only a message equal to "401", ignoring case, takes the token path.
                        if(useCaseError.getMessage().equalsIgnoreCase("401")){

                            if (isFirstErrorOAuthToken){
                                new UseCaseExecution<>(mRefreshTokenUseCase).result(result -> {
                                    // A fresh token repeats the whole save with the same
                                    // arguments, which reloads the user data and encrypts both
                                    // passwords again.
                                    saveClicked(applicationContext,oldPassword,newPassword);
                                }).error(RefreshDataError.class, useCaseError2 -> {
                                    getView().refreshError("Token Error");
                                }).execute(useCaseInvoker);

                                isFirstErrorOAuthToken = false;
                            }else{
                                Utils.logoutToLogin(applicationContext);
                            }
                        }else{
                            getView().showDialog(false);
                        }
                    }).execute(useCaseInvoker);

        } ).execute(applicationContext);


    }


}
