/*
 * Lets a user edit their profile name, phone and photo, starting from the profile passed in the
 * navigation arguments. onViewCreated registers the observers first, then fills the fields and
 * wires the two buttons. Changing the photo runs a permission check, then the content picker, path
 * lookup, compression on the IO dispatcher and an upload through the view model; a successful
 * upload stores the returned link in imageLink. The update button checks the fields and sends a
 * JsonObject that includes imageLink only after a successful upload. A successful update pops the
 * back stack, and errors show a snackbar plus any per-field errors.
 */
package com.privero.radio.ui.explore

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.load
import com.privero.radio.R
import com.privero.radio.data.factory.AuthFactory
import com.privero.radio.data.repository.AuthRepository
import com.privero.radio.data.viewModel.AuthViewModel
import com.privero.radio.databinding.FragmentEditProfileBinding
import com.privero.radio.network.Resource
import com.privero.radio.util.CustomProgress
import com.privero.radio.util.snackbar
import com.privero.radio.util.toast
import com.privero.ringtonex.util.RealFilePathFromUri
import com.example.jdrodi.utilities.showPermissionsAlert
import com.google.gson.JsonObject
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.size
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditProfileFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views once its
     * view is destroyed.
     */
    private var _binding: FragmentEditProfileBinding? = null
    /**
     * Created lazily on first access; requireContext throws unless the fragment is attached at
     * that moment.
     */
    val viewModel: AuthViewModel by viewModels {
        AuthFactory(AuthRepository(requireContext()))
    }

    /**
     * Stays null until an upload succeeds, so an update without a new photo sends no "image" key.
     */
    private var imageLink: String? = null

    /**
     * Throws NullPointerException outside the view lifecycle, for example from a callback arriving
     * after onDestroyView.
     */
    private val binding get() = _binding!!

    private val args: EditProfileFragmentArgs by navArgs()

    companion object {
        private const val STORAGE_REQUEST_CODE = 2
        private const val TAG = "EditProfileFragment"
    }

    private val storagePermission = arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CustomProgress.init(requireContext())
        // Observers use viewLifecycleOwner, so they stop delivering when the view is destroyed and
        // are re-registered for each new view.
        handleResponse()
        setPreviewsData()
        binding.btnUpdate.setOnClickListener { validation() }
        binding.btnChangePhoto.setOnClickListener { checkPermission() }
    }

    /**
     * The name is checked first, so with both fields empty only the name error shows. Any
     * non-empty text passes, including whitespace only.
     */
    private fun validation() {
        val name = binding.nameEt.text.toString()
        val phone = binding.phoneEt.text.toString()
        val jsonObject = JsonObject()
        when {
            name.isNotEmpty() -> {
                if (phone.isNotEmpty()) {
                    jsonObject.addProperty("name", name)
                    jsonObject.addProperty("phone", phone)
                    imageLink?.let { jsonObject.addProperty("image", it) }
                    viewModel.profileUpdate(jsonObject)
                } else binding.phoneEt.error = "Please Give Valid Phone"
            }
            else -> binding.nameEt.error = "Please Give Valid Name"
        }
    }

    private fun handleResponse() {
        // Loading shows the progress dialog, and Success both keeps the link and previews it.
        viewModel.profileImageUploadResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Error -> {
                    CustomProgress.dismiss()
                    response.message?.let {
                        requireView().snackbar(it)
                        Log.d(TAG, "handleResponse: $it")
                    }
                }
                is Resource.Loading -> CustomProgress.show()
                is Resource.Success -> {
                    CustomProgress.dismiss()
                    response.data?.let {
                        // This link is read later by validation when the update is sent.
                        imageLink = it.data
                        binding.profileImage.load(it.data)
                    }
                }
            }
        }
        // Handles the response to the update request sent by validation.
        viewModel.profileUpdateResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Error -> {
                    CustomProgress.dismiss()
                    response.message?.let {
                        requireView().snackbar(it)
                        Log.d(TAG, "handleResponse: $it")
                    }

                    // Server validation errors are matched to inputs by field name, and entries
                    // for other fields are ignored.
                    response.error?.let { error ->
                        error.data?.let { list ->
                            for (i in list) {
                                if (i.field == "name")
                                    binding.nameEt.error = i.error

                                if (i.field == "phone")
                                    binding.phoneEt.error = i.error
                            }
                        }
                    }
                }
                is Resource.Loading -> CustomProgress.show()
                is Resource.Success -> {
                    CustomProgress.dismiss()
                    response.data?.let {
                        // A null message produces a toast with empty text.
                        requireContext().toast(it.message?:"")
                        // The screen closes only when the success response carries data.
                        this.findNavController().popBackStack()
                    }
                }
            }
        }
    }

    private fun setPreviewsData() {
        val userData = args.profile
        binding.nameEt.setText(userData.name)
        binding.phoneEt.setText(userData.phone)
        // The same drawable serves as placeholder and error image; a null image leaves the
        // layout's default.
        userData.image?.let { binding.profileImage.load(it) { placeholder(R.drawable.profile_placeholder);error(R.drawable.profile_placeholder) } }
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed, which AndroidX requires before the fragment is created.
     */
    private val imageContract =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                try {
                    // If the path cannot be resolved, the assertion throws and the outer catch
                    // shows "Failed to select Image".
                    val path = RealFilePathFromUri.getRealPathFromURI(requireContext(), uri)!!
                    val file = File(path)
                    // Compression is file I/O, so it runs off the main thread and is cancelled if
                    // the view is destroyed.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        try {
                            val profileImageFile = Compressor.compress(requireContext(), file) {
                                quality(80)
                                // 2097152 bytes is 2 × 1024 × 1024, a 2 MB ceiling on the
                                // compressed file.
                                size(2097152)
                            }

                            viewModel.profileImageUpload(profileImageFile)

                            // Integer division truncates, so a 512000-byte file logs "500 kb".
                            Log.d(
                                TAG,
                                "Image: Size: ${(profileImageFile.length() / 1024)} kb"
                            )

                        } catch (e: IOException) {
                            Log.d(TAG, "Error: ${e.message}")
                            // Toasts must run on the main thread, so the coroutine switches back
                            // from IO first.
                            withContext(Dispatchers.Main) {
                                requireContext().toast(e.message + " , Please Select From Photo or Folder")
                            }
                        }
                    }

                } catch (e: Exception) {
                    Log.d(TAG, "error image: ${e.message}")
                    requireContext().toast("Failed to select Image")
                }
            }
        }

    private fun checkPermission() {

        // Dexter requests the permissions and reports through the listener below.
        Dexter.withContext(context)
            .withPermissions(*storagePermission)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    report?.let {
                        if (report.areAllPermissionsGranted()) {
                            // Opens the system picker limited to image MIME types.
                            imageContract.launch("image/*")
                        }
                        // check for permanent denial of any permission
                        else if (report.isAnyPermissionPermanentlyDenied) {
                            // Once a permission is permanently denied, the system dialog can no
                            // longer appear, so an alert explains why the permission is needed.
                            requireContext().showPermissionsAlert(
                                "If you want to change Profile photo, you must give storage permission",
                                ""
                            )

                        } else {
                            requireContext().toast("Required Permissions not granted")
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continuing straight away shows the system dialog again without a custom
                    // rationale.
                    token?.continuePermissionRequest()
                }
            })
            .withErrorListener {
                // Shows the enum name of the Dexter error.
                requireContext().toast(it.name)
            }
            .check()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
