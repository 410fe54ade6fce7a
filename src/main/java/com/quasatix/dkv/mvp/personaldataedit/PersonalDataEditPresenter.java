/*
 * Drives the personal-data edit screen. It shows the stored user, sends edited contact fields and
 * a new profile photo to the server, fetches the current photo, and turns a picked image into JPEG
 * bytes for the view. Server calls are use cases run on mUseCaseInvoker, and their result and
 * error callbacks report back to PersonalDataEditView. A 401 on any of the three server calls
 * triggers one token refresh, then a repeat of the same call with the same arguments. All three
 * share isFirstErrorOAuthToken, so once one refresh has been used, any later 401 logs the user
 * out.
 */
package com.quasatix.dkv.mvp.personaldataedit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.ApiPhotoResponse;
import com.quasatix.dkv.api.entity.ApiUserRequest;
import com.quasatix.dkv.api.entity.UpdateUserPhotoRequest;
import com.quasatix.dkv.bbdd.RoomDB;
import com.quasatix.dkv.bbdd.tasks.GetUserDataEntity;
import com.quasatix.dkv.entity.PhotoDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.general.utils.PathUtil;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.usecase.get_user_photo.GetUserPhotoError;
import com.quasatix.dkv.usecase.get_user_photo.GetUserPhotoUseCase;
import com.quasatix.dkv.usecase.patch_user_photo.UpdateUserPhotoError;
import com.quasatix.dkv.usecase.patch_user_photo.UpdateUserPhotoUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshDataError;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;
import com.quasatix.dkv.usecase.update_userdata.UpdateUserDataUseCase;
import com.quasatix.dkv.usecase.update_userdata.Update_UserData_Error;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PersonalDataEditPresenter extends Presenter<PersonalDataEditView> {

    public final Mapper<UserInfoDataEntity, UserData> mMapperUserData;
    public final Mapper<ApiPhotoResponse, PhotoDataEntity> mPhotoDataEntityMapper;

    public final UseCaseInvoker mUseCaseInvoker;
    public final UpdateUserDataUseCase mUpdateUserDataUseCase;
    public final GetUserPhotoUseCase mGetUserPhotoUseCase;
    public final UpdateUserPhotoUseCase mUpdateUserPhotoUseCase;
    public RefreshTokenUseCase mRefreshTokenUseCase;

    /**
     * Read by updateUserData, getUserPhoto and updateUserPhoto. It is only ever set to false here
     * and never back to true, so this presenter tries at most one token refresh in its lifetime.
     * Any 401 after that goes straight to Utils.logoutToLogin.
     */
    public boolean isFirstErrorOAuthToken = true;

    public PersonalDataEditPresenter(ViewInjector viewInjector, UseCaseInvoker useCaseInvoker,
                                     UpdateUserDataUseCase updateUserDataUseCase, Mapper<UserInfoDataEntity, UserData> mapperUserData,
                                     GetUserPhotoUseCase getUserPhotoUseCase, Mapper<ApiPhotoResponse, PhotoDataEntity> photoDataEntityMapper,
                                     UpdateUserPhotoUseCase updateUserPhotoUseCase,
                                     RefreshTokenUseCase refreshTokenUseCase){
        super(viewInjector, PersonalDataEditView.class);
        this.mMapperUserData=mapperUserData;
        this.mUseCaseInvoker=useCaseInvoker;
        this.mUpdateUserDataUseCase=updateUserDataUseCase;
        this.mGetUserPhotoUseCase = getUserPhotoUseCase;
        this.mPhotoDataEntityMapper = photoDataEntityMapper;
        this.mUpdateUserPhotoUseCase = updateUserPhotoUseCase;
        this.mRefreshTokenUseCase = refreshTokenUseCase;
    }

    /**
     * Reads the stored user entity with the GetUserDataEntity task, passing the context as its
     * only argument. The callback maps the entity to UserData before showing it.
     */
    public void initUserData(Context context){
        new GetUserDataEntity(userInfoDataEntity -> getView().showUser(mMapperUserData.map(userInfoDataEntity)))
                .execute(new Context[]{context});
    }

    public void changePasswordClicked(){
        getView().navigateTo(ChildGenerator.FRAGMENT_CHANGEPASSWORD);
    }

    public void conectivityChanged(boolean isConnected){
        getView().updateUIConecitivy(isConnected);
    }

    /**
     * The first two request values are left empty, and gender is set after construction. The
     * activity and request must be set on the use case before it runs, because UseCaseExecution
     * only wraps that configured instance.
     */
    public void updateUserData(Activity activity, String phone,String email, String address, String cp, String city, String gender){
        ApiUserRequest request = new ApiUserRequest("","",phone,email,address,cp,city);
        request.setGender(gender);
        mUpdateUserDataUseCase.setActivityAndUserRequest(activity,request);

        new UseCaseExecution<>(mUpdateUserDataUseCase)
                .result(response -> {
                    // On success the stored entity is read to get its msad_id, and the matching
                    // Room row is updated on a new thread with phone, email, address and cp. City
                    // and gender are sent to the server but not written locally here. goBack and
                    // onUpdateImage run right after the read is started, without waiting for the
                    // write.
                    new GetUserDataEntity(userInfoDataEntity -> new Thread(() -> RoomDB.getDatabase(activity).getUserDataDao().updateUserInfo(phone, email, address, cp, userInfoDataEntity.getMsad_id())).start())
                            .execute(new Context[]{activity});
                    getView().goBack();
                    getView().onUpdateImage();
                })
                .error(Update_UserData_Error.class, error ->{
                    Update_UserData_Error updateUserDataError = error;
                    // Example: a first 401 schedules a token refresh, and a successful refresh
                    // reruns updateUserData with the same seven arguments. If that rerun also gets
                    // a 401, the flag is now false and the user is logged out. A failed refresh
                    // only reports "Token Error". Any other message goes through
                    // Utils.convertError to onUpdateError.
                    if(updateUserDataError.getMessage().equalsIgnoreCase("401")) {
                        //si el error es de tipo 401
                        if(isFirstErrorOAuthToken) {
                            //Vuelves intenetar el envio de los datos despues de pedir un nuevo OAuthToken
                            new UseCaseExecution<>(mRefreshTokenUseCase)
                                    .result(response -> updateUserData(activity, phone,email, address, cp, city, gender))
                                    .error(RefreshDataError.class, e -> getView().refreshError("Token Error"))
                                    .execute(mUseCaseInvoker);
                            // Cleared whether or not the refresh succeeds, so no further refresh
                            // is attempted on a later 401.
                            isFirstErrorOAuthToken = false;
                        } else {
                            Utils.logoutToLogin(activity);
                        }
                    } else {
                        getView().onUpdateError(Utils.convertError(updateUserDataError.getMessage()));
                    }
                })
                .execute(mUseCaseInvoker);
    }

    @Override
    public void onViewAttached() {
        // Only the UI setup runs here. User data and the photo load only when initUserData and
        // getUserPhoto are called.
        getView().initUi();
    }

    /**
     * Writes the bitmap to imgFile as JPEG at quality 100 through a buffered stream, then calls
     * onPhotoChange. An IOException while opening, writing or closing is only printed, and the
     * view gets no callback.
     */
    public void createImage(File imgFile, Bitmap finalBitmap){
        try{
            OutputStream fOut = new BufferedOutputStream(new FileOutputStream(imgFile));
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.close();
            getView().onPhotoChange();
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the fetched photo after mapping ApiPhotoResponse to PhotoDataEntity. Its 401 handling
     * matches updateUserData and uses the same shared flag, so if an update already spent the
     * refresh, a 401 here logs out at once. Other errors go through Utils.convertError to
     * getUserPhotoError.
     */
    public void getUserPhoto(Activity activity){
        mGetUserPhotoUseCase.setActivity(activity);
        new UseCaseExecution<>(mGetUserPhotoUseCase)
                .result(apiPhotoResponse -> getView().onPhotoReceived(mPhotoDataEntityMapper.map(apiPhotoResponse)))
                .error(GetUserPhotoError.class, error ->{
                    String errorMsg = error.getMessage();
                    if(errorMsg.equalsIgnoreCase("401")) {
                        //si el error es de tipo 401
                        if(isFirstErrorOAuthToken) {
                            //Vuelves intenetar la peticion de la foto despues de pedir un nuevo OAuthToken
                            new UseCaseExecution<>(mRefreshTokenUseCase)
                                    .result(response -> getUserPhoto(activity))
                                    .error(RefreshDataError.class, e -> getView().refreshError("Token Error"))
                                    .execute(mUseCaseInvoker);
                            isFirstErrorOAuthToken = false;
                        } else {
                            Utils.logoutToLogin(activity);
                        }
                    } else {
                        getView().getUserPhotoError(Utils.convertError(errorMsg));
                    }
                })
                .execute(mUseCaseInvoker);
    }

    /**
     * Reached only after a successful upload, with the same string that was sent. The string is
     * decoded with Utils.decodeBase64ToBitmap, handed to onSaveImage, and the outcome is logged. A
     * null string only logs a warning.
     */
    private void saveImageLocally(String image){
        if (image!=null){
            Bitmap bitmap=Utils.decodeBase64ToBitmap(image);
            getView().onSaveImage(bitmap);
            LogcatWritter.getInstance().error(new LogInfo.Builder().addShowThreadHeader(false)
                    .addMessage("Imagen guardada exitosamente"));

        }else{
            LogcatWritter.getInstance().warning(new LogInfo.Builder().addShowThreadHeader(false)
                    .addMessage("La imagen es nula, por lo tanto no se ha guardado"));
        }
    }

    /**
     * Turns a picked image into JPEG bytes at quality 60 for onNewImageSet. The Uri is first
     * resolved to a file path with PathUtil and reopened through the FileProvider authority from
     * R.string.file_provider. An IOException there reports onNewImageError and stops.
     */
    public void onImageChanged(Context context, Uri img){
        String uri= PathUtil.getPath(context, img);
        try {
            File file = new File(uri);
            Uri fileURI= FileProvider.getUriForFile(context,context.getResources().getString(R.string.file_provider),file);
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), fileURI);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
            getView().onNewImageSet(stream.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
            getView().onNewImageError();
        } catch (IllegalArgumentException a){
            // FileProvider.getUriForFile throws IllegalArgumentException for a file outside the
            // provider's configured paths. In that case the view is told of the error, and the
            // bitmap is then read straight from the original Uri, so a successful fallback still
            // ends in onNewImageSet.
            getView().onNewImageError();
            Uri uriFinal = img;
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uriFinal);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
                getView().onNewImageSet(stream.toByteArray());
            } catch (IOException y) {
                y.printStackTrace();
                getView().onNewImageError();
            }
        }
    }

    /**
     * A null or empty string returns without any request or view callback. On success
     * saveImageLocally gets the same string. A 401 follows updateUserData's rule with the shared
     * flag, and other errors go to onPhotoError.
     */
    public void updateUserPhoto(Activity activity, String img){
        if(img!=null && !"".equalsIgnoreCase(img)) {
            UpdateUserPhotoRequest request = new UpdateUserPhotoRequest(img);
            mUpdateUserPhotoUseCase.setRequestParams(activity, request);
            new UseCaseExecution<>(mUpdateUserPhotoUseCase)
                    .result(aVoid -> saveImageLocally(img))
                    .error(UpdateUserPhotoError.class, error -> {
                        UpdateUserPhotoError updateUserPhotoError = error;
                        if (updateUserPhotoError.getMessage().equalsIgnoreCase("401")) {
                            //si el error es de tipo 401
                            if (isFirstErrorOAuthToken) {
                                //Vuelves intenetar el envio de la foto despues de pedir un nuevo OAuthToken
                                new UseCaseExecution<>(mRefreshTokenUseCase)
                                        .result(response -> updateUserPhoto(activity, img))
                                        .error(RefreshDataError.class, e -> getView().refreshError("Token Error"))
                                        .execute(mUseCaseInvoker);
                                isFirstErrorOAuthToken = false;
                            } else {
                                Utils.logoutToLogin(activity);
                            }
                        } else {
                            getView().onPhotoError(Utils.convertError(updateUserPhotoError.getMessage()));
                        }
                    })
                    .execute(mUseCaseInvoker);
        }
    }
}
