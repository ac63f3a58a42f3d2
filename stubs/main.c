/* Stand-in for the game's native engine library (libmain.so), which is not rebuilt here: empty. */
