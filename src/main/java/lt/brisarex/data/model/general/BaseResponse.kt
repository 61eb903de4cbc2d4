/*
 * An empty marker interface that response models such as ValidationResponse implement.
 */
package lt.brisarex.data.model.general

interface BaseResponse {
}
