/*
 * Queues formatted log lines and crash stack traces on a bounded channel. A single coroutine,
 * launched at construction, drains that channel into a text file under the app's external files
 * directory and flushes after each line. logCrash is the shutdown path: once it closes the
 * channel, later log calls are not queued.
 */
package com.daltalor.logging

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileLogger(val context: Context) : Logger {
    private val fileWriter: FileWriter by lazy { openLogFile() }
    val logChannel = Channel<String>(100)
    private val logScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    var isRunning = true
    private var writerJob: Job? = null

    init {
        writerJob = logScope.launch {
            writeLogsToFile()
        }
    }


    override fun log(tag: String, message: String, onWritingFinished: () -> Unit) {
        val formattedMessage =
            "[${SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())}] $tag : $message"
        // trySend never suspends; when the 100-slot buffer is full or the channel is closed, the
        // line is not queued.
        logChannel.trySend(formattedMessage)
    }

    override fun logCrash(exception: Throwable, onWritingFinished: () -> Unit) {
        val stackTrace = Log.getStackTraceString(exception)
        logScope.launch {
            logChannel.send(stackTrace)
            // Closing after the trace is queued lets the writer drain every pending line before
            // receive fails.
            isRunning = false
            logChannel.close()
            // Joining first ensures the file is flushed and closed before cancel; the
            // non-suspending callback still runs after this coroutine cancels its own scope.
            writerJob?.join()
            logScope.cancel()
            onWritingFinished()
        }
    }

    override fun logExceptionWithMessage(level: Int, tag: String, message: String, exception: Exception) {
        val stackTrace = Log.getStackTraceString(exception)
        log(tag, "$message, error = $stackTrace")
    }

    private fun openLogFile(): FileWriter {
        val context = context
        val filePath = context.getExternalFilesDir(null)?.absolutePath + "/log.txt"
        if (!File(filePath).exists()) {
            return FileWriter(filePath, true)
        } else {
            return FileWriter(filePath)
        }
    }

    // Keeps draining the channel until logging is stopped and no messages are left
    private suspend fun writeLogsToFile() {
        (runCatching {
            withContext(Dispatchers.IO) {
                fileWriter.use { writer ->
                    while (isRunning || !logChannel.isEmpty) {
                        // Once the channel is closed and empty this throws, runCatching absorbs
                        // it, and use closes the file.
                        val message = logChannel.receive()
                        writer.append(message).append('\n')
                        writer.flush()
                    }
                }
            }
        })
    }
}
