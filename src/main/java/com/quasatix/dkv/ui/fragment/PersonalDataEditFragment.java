/*
 * Lets the user edit their name, surnames, phone, postal code and gender, and change their avatar,
 * acting as the view side of a presenter pair. createCustomView inflates the layout, binds the
 * widget fields and injects the presenter. initUi then asks the presenter for the stored user data
 * and photo, which come back through showUser and onPhotoReceived. Saving hands the field texts to
 * the presenter, and callbacks such as onUpdateImage, onUpdateError, onPhotoChange and
 * onPhotoError report the outcome. A new avatar comes from the camera or the gallery through
 * onActivityResult, and the presenter turns it into bytes that are held as Base64 in mPendingImage
 * until onUpdateImage uploads them.
 */
package com.quasatix.dkv.ui.fragment;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.ComunicatorSendException;
import com.ml.comunication.Message;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.ml.pemission.PermissionRequestListener;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.bbdd.tasks.GetUserDataEntity;
import com.quasatix.dkv.di.component.DaggerPersonalDataEditComponent;
import com.quasatix.dkv.di.module.PersonalDataEditModule;
import com.quasatix.dkv.entity.PhotoDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.general.PopUp;
import com.quasatix.dkv.general.utils.FamilyUtil;
import com.quasatix.dkv.general.utils.MessageUtils;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.Connectivity_Message;
import com.quasatix.dkv.message.UserLoggedMessage;
import com.quasatix.dkv.mvp.personaldataedit.PersonalDataEditPresenter;
import com.quasatix.dkv.mvp.personaldataedit.PersonalDataEditView;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.dialog.GenericPermissionDeniedDialog;

import java.io.File;

import javax.inject.Inject;

public class PersonalDataEditFragment extends ToolbarMenu_Fragment implements PersonalDataEditView, Comunicator {

    public EditText et_name;
    public EditText et_surname;
    public EditText et_surname_second;
    public TextView tv_email;
    public EditText et_phone;
    public Button b_save;
    public TextView tv_changePass;
    public SimpleDraweeView ivEditAvatar;
    public TextView tv_date;
    public EditText et_cp;
    public AppCompatSpinner sp_sex;
    public ProgressBar progressBar;

    //Dependency Injector
    @Inject
    public PersonalDataEditPresenter personalDataEditPresenter;
    /**
     * Base64 text of the avatar picked on this screen, set by onNewImageSet; it stays null until
     * an image is chosen, and onUpdateImage uploads only when it is non-null.
     */
    public String mPendingImage;
    public DkvApp mApplication;
    /**
     * MediaStore entry created by takePhotoFromCamera for the camera to write into; it is read
     * back when request 1034 returns, because that result is not taken from the returned intent.
     */
    public Uri mImageUri;

    public PersonalDataEditFragment() {
        // Subscribes at construction, before any view or injection exists, so receiveMessage can
        // run while personalDataEditPresenter is still null, which is why it checks for null.
        ComunicatorManager.getInstance().suscribeToChannel(101, 2016, this);
    }

    private void initSpinner() {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(fatherActivity,
                R.array.genders_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_sex.setAdapter(adapter);
    }

    private Integer getGenderPosition(String gender) {
        // Only "SEXOM", with case ignored, gives position 0; any other string gives 1. A null
        // gender throws a NullPointerException on this call.
        return gender.equalsIgnoreCase("SEXOM") ? 0 : 1;
    }

    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View parentView) {
        // Reuses a root view the superclass already holds, so coming back to the fragment keeps
        // the same widgets; binding and injection still run on every call.
        View rootView = this.rootView;
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_personaldata_edit, container, false);
        }
        ButterKnife.bind(this, rootView);
        // The component comes from the application, so this needs the fragment attached to an
        // activity; getActivity() would be null otherwise.
        mApplication = (DkvApp) getActivity().getApplication();
        DaggerPersonalDataEditComponent.builder()
                .appComponent(mApplication.getAppComponent())
                .personalDataEditModule(new PersonalDataEditModule())
                .build()
                .inject(this);
        return super.createCustomView(inflater, container, savedInstanceState, rootView);
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void getUserPhotoError(String err) {

    }

    @Override
    public void goBack() {
        // Hides the progress bar before leaving; fatherActivity must be a HomeActivity or the cast
        // throws.
        progressBar.setVisibility(View.INVISIBLE);
        ((HomeActivity) fatherActivity).onBackPressed();
    }

    @Override
    public void initUi() {
        // Both loads are started here; their results come back through showUser and
        // onPhotoReceived.
        personalDataEditPresenter.initUserData(getContext());
        personalDataEditPresenter.getUserPhoto(getActivity());
        initSpinner();
    }

    @Override
    public void initializeDependencyInjector() {
        personalDataEditPresenter.attachView(this);

    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public void navigateTo(int ui) {
        ((HomeActivity) fatherActivity).changeFragment(ui, true, R.anim.right_to_left_in, R.anim.right_to_left_out, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Cancelled or failed picks are ignored. Code 1034 is the camera, which wrote into
        // mImageUri, so that URI is used; code 1046 is the gallery, whose chosen image arrives as
        // the data URI of the result intent, which must be present.
        if (resultCode != Activity.RESULT_OK) return;

        if (requestCode == 1034) {
            personalDataEditPresenter.onImageChanged(getFatherActivity(), mImageUri);
        } else if (requestCode == 1046 && data != null) {
            personalDataEditPresenter.onImageChanged(getFatherActivity(), data.getData());
        }
    }

    public void onClickChangeAvatar() {
        ((HomeActivity) getFatherActivity()).requestPermission(2, new GenericPermissionDeniedDialog(getFatherActivity(), GenericPermissionDeniedDialog.TypeMessage.READ_STORAGE_PICKTICKET), new PermissionRequestListener() {
            @Override
            public void onPermisionError() {
                Utils.showSnackbar(rootView, fatherActivity.getString(R.string.dialog_genericpermissiondenied_text_generic), ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_error), getFragmentId());
                LogcatWritter.getInstance().error(new LogInfo.Builder().addShowThreadHeader(false).addMessage("Subir documento - Permiso denegado"));
            }

            @Override
            public void onPermisionKo() {
                Utils.showSnackbar(rootView, fatherActivity.getString(R.string.dialog_genericpermissiondenied_text_generic), ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_error), getFragmentId());
                LogcatWritter.getInstance().error(new LogInfo.Builder().addShowThreadHeader(false).addMessage("Subir documento - Permiso denegado "));
            }

            @Override
            public void onPermisionOk() {
                showAddFileDialog();
            }
        });
    }

    @Override
    public void onClickFirstButton() {

    }

    @Override
    public void onClickMainButton(int id) {

    }

    public void onClickPassChange() {
        personalDataEditPresenter.changePasswordClicked();
        Utils.sendAnalyticsEvent(mApplication, "Datos personales Editar", "Cambiar contraseña", "click", "/edituserprofile", "edituserprofile_changepw_click");

    }

    public void onClickSave() {
        Utils.sendAnalyticsEvent(mApplication, "Datos personales Editar", "Guardar", "click", "/edituserprofile", "edituserprofile_save_click");
        // Name, first surname and phone are required; the second surname and postal code may be
        // empty. The spinner's visible label is turned back into a gender code by FamilyUtil.
        if (!et_name.getText().toString().isEmpty() && !et_surname.getText().toString().isEmpty()
                && !et_phone.getText().toString().isEmpty()) {
            // The progress bar stays visible until a result callback hides it, such as
            // onUpdateError, onPhotoError, onPhotoChange or goBack.
            progressBar.setVisibility(View.VISIBLE);
            personalDataEditPresenter.updateUserData(getActivity(),
                    et_name.getText().toString(),
                    et_surname.getText().toString(),
                    et_surname_second.getText().toString(),
                    et_phone.getText().toString(),
                    et_cp.getText().toString(),
                    FamilyUtil.getGenderCode(fatherActivity, sp_sex.getSelectedItem().toString()));
        } else
            PopUp.show(R.string.fragment_personaldata_edit_error_nodata, fatherActivity);

    }

    @Override
    public void onClickSecondButton() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createCustomView(inflater, container, savedInstanceState, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The back event is logged on every destroy, whatever caused it.
        Utils.sendAnalyticsEvent(mApplication, "Datos personales Editar", "Back", "click", "/edituserprofile", "edituserprofile_back_click");
    }

    @Override
    public void onNewImageError() {
        LogcatWritter.getInstance().error(new LogInfo.Builder().addShowThreadHeader(false).addMessage("Ha ocurrido un error con la imagen. "));

    }

    @Override
    public void onNewImageSet(byte[] base64) {
        LogcatWritter.getInstance().error(new LogInfo.Builder().addShowThreadHeader(false).addMessage("Cargando foto cambiada "));
        // NO_WRAP keeps the Base64 on one line so it can sit inside a data URI; onUpdateImage
        // later sends this same string.
        mPendingImage = Base64.encodeToString(base64, Base64.NO_WRAP);
        ivEditAvatar.setImageURI("data:image/png;base64," + mPendingImage);
    }

    @Override
    public void onPhotoChange() {
        MessageUtils.sendDefaultBooleanMessage(ComunicatorManager.getInstance(), 1001, true, "UpdatePhoto");
        LogcatWritter.getInstance().error(new LogInfo.Builder().addShowThreadHeader(false).addMessage("Se ha cambiado la foto exitosamente "));
        // Runs a task that reads the stored user entity; its callback only reads the id.
        new GetUserDataEntity(entity -> entity.getMsad_id()).execute(requireContext());
        progressBar.setVisibility(View.GONE);
        goBack();
    }

    @Override
    public void onPhotoError(String err) {
        progressBar.setVisibility(View.GONE);
        Utils.showSnackbar(rootView, err, ContextCompat.getDrawable(getFatherActivity(), R.drawable.toast_background_error), getFragmentId());
        LogcatWritter.getInstance().error(new LogInfo.Builder().addShowThreadHeader(false).addMessage("Ha fallado una foto "));
    }

    @Override
    public void onPhotoReceived(PhotoDataEntity photoDataEntity) {
        // Falls back to the bundled avatar when there is no entity or no photo text.
        if (photoDataEntity == null || photoDataEntity.getBase64Photo() == null) {
            ivEditAvatar.setActualImageResource(R.drawable.avatar_datos_personales);
        } else {
            ivEditAvatar.setImageURI("data:image/png;base64," + photoDataEntity.getBase64Photo());
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onSaveImage(Bitmap bitmap) {
        // Writes into app-private storage under a fixed name, so each save replaces the previous
        // avatar.jpg.
        File file = new File(getFatherActivity().getFilesDir() + "/avatar.jpg");
        personalDataEditPresenter.createImage(file, bitmap);
    }

    @Override
    public void onUpdateError(String err) {
        progressBar.setVisibility(View.GONE);
        Utils.showSnackbar(rootView, err, ContextCompat.getDrawable(getFatherActivity(), R.drawable.toast_background_error), getFragmentId());
    }

    @Override
    public void onUpdateImage() {
        // If no new image was chosen, the photo upload is skipped.
        if (mPendingImage != null) {
            LogcatWritter.getInstance().error(new LogInfo.Builder().addShowThreadHeader(false).addMessage("Llamando al servicio "));
            personalDataEditPresenter.updateUserPhoto(getActivity(), mPendingImage);
        }

    }

    @Override
    public void receiveMessage(Message message) {
        // Only connectivity messages are acted on; any other message is ignored.
        if (message instanceof Connectivity_Message) {
            if (personalDataEditPresenter != null)
                personalDataEditPresenter.conectivityChanged(((Connectivity_Message) message).getMessageInfo());
        }
    }

    @Override
    public void refreshError(String err) {

    }

    @Override
    public void removeDependencyInjector() {
        personalDataEditPresenter.detachView();
    }

    @Override
    public void showUser(UserData user) {
        try {
            // Broadcasts the loaded user before filling the form; a send failure is only printed
            // and does not stop the fields being set.
            ComunicatorManager.getInstance().sendMessage(2006, new UserLoggedMessage(user));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
        tv_email.setText(user.getEmail());
        et_phone.setText(user.getMobile_phone());
        et_name.setText(user.getName());
        et_surname.setText(user.getSurname());
        et_surname_second.setText(user.getSecond_surname());
        et_cp.setText(user.getPostal_code());
        tv_date.setText(Utils.formatDateDisplay(user.getBirth_date()));
        sp_sex.setSelection(getGenderPosition(user.getGender()));

    }

    @Override
    public void updateUIConecitivy(boolean available) {
        // Offline, the save button is taken out of the layout and the password link stops taking
        // clicks; both come back when connectivity returns.
        b_save.setVisibility(available ? View.VISIBLE : View.GONE);
        tv_changePass.setClickable(available);
    }

    private Context getFatherActivity() {
        // fatherActivity may be null before the superclass sets it, so getActivity() is used
        // instead; that is also null once detached.
        if (fatherActivity != null) {
            return fatherActivity;
        } else {
            return getActivity();
        }
    }

    private void showAddFileDialog() {
        CharSequence colors[] = new CharSequence[]{getString(R.string.dialog_camera), getString(R.string.dialog_gallery)};
        AlertDialog.Builder builder = new AlertDialog.Builder(getFatherActivity());
        builder.setTitle("¿De dónde deseas obtener la imagen?");
        builder.setItems(colors, (dialog, which) -> {
            // which is the index in the items array: 0 for camera, 1 for gallery, in the order the
            // array was built above.
            switch (which) {
                case 0:
                    choosePhotoFromCamera();
                    break;
                case 1:
                    choosePhotoFromGallery();
                    break;
            }
        });
        builder.show();
    }

    private void choosePhotoFromCamera() {
        // The camera permission is checked apart from the storage permission asked earlier; if it
        // is missing it is requested with code 102 and no capture starts on this call.
        if (ContextCompat.checkSelfPermission(getFatherActivity(),
                android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // si no, entonces se pide el permiso a traves de un dialog
            requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 102);
        } else {
            takePhotoFromCamera();
        }
    }

    private void choosePhotoFromGallery() {

        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The picker starts only if some app can handle ACTION_PICK on images; otherwise nothing
        // happens and no result arrives.
        if (intent.resolveActivity(getFatherActivity().getPackageManager()) != null) {
            startActivityForResult(intent, 1046);
        }

    }

    private void takePhotoFromCamera() {

        // Creates an empty MediaStore image first so the camera app writes its full output to that
        // URI, which onActivityResult then reads.
        mImageUri = getFatherActivity().getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        startActivityForResult(intent, 1034);

    }

}
