// Stand-in for the Drive backup library (not served; Google sign-in and Drive are not rebuilt):
// the signed-in account.
package media.uqab.libdrivebackup.model

data class UserInfo(val name: String, val email: String)
