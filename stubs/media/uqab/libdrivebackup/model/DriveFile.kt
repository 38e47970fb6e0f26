// Stand-in for the Drive backup library (not served; Google sign-in and Drive are not rebuilt):
// one stored file; ids sort by upload order.
package media.uqab.libdrivebackup.model

data class DriveFile(val id: String, val name: String)
