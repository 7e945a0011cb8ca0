/*
 * Sends one image file for a named gallery section to the repository's upload call and returns its
 * result unchanged, with no checks made here.
 */
package net.evtaria.bamanbefrosh.data.usecase

import androidx.navigation.NavHostController
import java.io.File
import javax.inject.Inject
import net.evtaria.bamanbefrosh.data.repository.GalleryRepository

class GalleryUseCase @Inject constructor(private val galleryRepository: GalleryRepository) {

    fun uploadGalleryImage(section: String, image: File, navController: NavHostController) =
        galleryRepository.apiGallery(
            section,
            image,
            navController
        )


}
