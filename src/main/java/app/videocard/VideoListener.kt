package app.videocard

/** Hears the video card's playback. */
interface VideoListener
