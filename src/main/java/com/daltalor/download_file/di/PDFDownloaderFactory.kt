/*
 * Declares an empty singleton object that has no members.
 */
package com.daltalor.download_file.di

object PDFDownloaderFactory
