/*
 * Plain enum of QR code categories; its default toString gives each constant's name.
 */
package jp.co.draratro.mc.camera.idd.value

enum class IddQrType {
    URL,
    WIFI,
    OTHER,
    MATTER,
    MATTER_GMS_FAILED
}
