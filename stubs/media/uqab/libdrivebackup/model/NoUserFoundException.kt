// Stand-in for the Drive backup library (not served; Google sign-in and Drive are not rebuilt):
// raised while no account is signed in.
package media.uqab.libdrivebackup.model

class NoUserFoundException : Exception("No signed-in user")
