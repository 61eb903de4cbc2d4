/*
 * Turns each file of a publication into a playable media source tagged with the publication's
 * authors, title, artwork and the file's name. Local file URIs use a plain source factory. Every
 * other URI goes through an HTTP data source that sends a bearer header with the stored token. A
 * publication whose files are null yields an empty list.
 */
package lt.brisarex.media.transformer

import android.content.Context
import android.net.Uri

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource

import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.storage.user.CredentialsStorage

class FileToMediaItemTransformer(
  private val context: Context,
  private val credentialsStorage: CredentialsStorage,
) {
  fun getMedia(publication: Publication): List<MediaSource> {
    return publication.files?.mapNotNull { file ->
      val builder =
        MediaMetadata
          .Builder()
          .setArtist(publication.formatAuthors())
          .setTitle(publication.title)
          .setSubtitle(file.fileName)

      publication.photo?.originalUrl?.let {
        // Artwork is set only when both the photo and its original URL exist.
        Uri.parse(it)?.let {
          builder.setArtworkUri(it)
        }
      }

      val uri = file.getUri(context, publication)
      val mediaItem =
        MediaItem
          .Builder()
          .setUri(uri)
          .setMediaMetadata(builder.build())
          .build()

      // A null URI is not "file", so it also takes the remote branch.
      if (uri?.scheme == "file") {
        DefaultMediaSourceFactory(context).createMediaSource(mediaItem)
      } else {
        // Remote media needs the user's token on every request
        DefaultMediaSourceFactory(context)
          .setDataSourceFactory {
            DefaultHttpDataSource
              .Factory()
              .createDataSource()
              .apply {
                // Credentials are read each time a data source is created, not once per media
                // item.
                setRequestProperty("Authorization", "Bearer ${credentialsStorage.getCredentials()?.token}")
              }
          }.createMediaSource(mediaItem)
      }
    }?.toList() ?: emptyList()
  }
}
